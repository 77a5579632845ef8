/*
 * On a pull-to-refresh gesture, keeps the spinner showing and calls loadLocalList.
 * LocalListCallback turns the spinner off when the lookup ends, whether it brings an error or a
 * result.
 */
package app.wifisetup.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renlario.drasatra.wifiSetup.AddMisaRelFromLocalListActivity;

public final class LocalListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AddMisaRelFromLocalListActivity activity;

    @Override
    public final void onRefresh() {
        this.activity.refreshLayout.setRefreshing(true);
        this.activity.loadLocalList();
    }

    public LocalListRefreshListener(AddMisaRelFromLocalListActivity addMisaRelFromLocalListActivity) {
        this.activity = addMisaRelFromLocalListActivity;
    }
}
