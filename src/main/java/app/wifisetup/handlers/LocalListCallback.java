/*
 * Receives the outcome of a BoxManager local lookup and applies it to
 * AddMisaRelFromLocalListActivity. The refresh spinner and the progress view are stopped first.
 * Then either an error message or a new adapter is shown.
 */
package app.wifisetup.handlers;

import app.box.cache.BoxInfo;
import app.box.cache.BoxManager;

import com.renlario.drasatra.wifiSetup.AddMisaRelFromLocalListActivity;
import com.renlario.juicenetenterprise.R;

/**
 * Ends a local box scan for AddMisaRelFromLocalListActivity and updates its list screen.
 */
public final class LocalListCallback implements BoxManager.ResultCallback {
    public final AddMisaRelFromLocalListActivity activity;

    @Override
    public final void onResult(Throwable th, BoxInfo[] boxInfoArr) {
        AddMisaRelFromLocalListActivity addMisaRelFromLocalListActivity = this.activity;
        addMisaRelFromLocalListActivity.refreshLayout.setRefreshing(false);
        addMisaRelFromLocalListActivity.hideProgress();
        // An error puts its message in the empty-state text and leaves the current adapter in
        // place.
        if (th != null) {
            addMisaRelFromLocalListActivity.emptyText.setText(th.getMessage());
        } else {
            addMisaRelFromLocalListActivity.emptyText.setText(R.string.empty_local_list_text);
            // An empty result clears the adapter so no earlier boxes stay listed.
            if (boxInfoArr.length > 0) {
                // A non-empty array gets a fresh BoxListAdapter. boxInfoArr must be non-null
                // whenever th is null.
                addMisaRelFromLocalListActivity.listView.setAdapter(addMisaRelFromLocalListActivity.new BoxListAdapter(addMisaRelFromLocalListActivity, boxInfoArr));
            } else {
                addMisaRelFromLocalListActivity.listView.setAdapter(null);
            }
        }
        // loadRequest is cleared on every path, marking the lookup as finished for the activity.
        addMisaRelFromLocalListActivity.loadRequest = null;
    }

    public LocalListCallback(AddMisaRelFromLocalListActivity addMisaRelFromLocalListActivity) {
        this.activity = addMisaRelFromLocalListActivity;
    }
}
