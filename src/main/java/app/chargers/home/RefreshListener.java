/*
 * Forwards a swipe-to-refresh gesture to the chargers presenter's listener as onRefresh. When no
 * listener is set, the gesture triggers nothing.
 */
package app.chargers.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyChargersFragment fragment;

    public RefreshListener(MyChargersFragment myChargersFragment) {
        this.fragment = myChargersFragment;
    }

    @Override
    public final void onRefresh() {
        MyChargersListener listener = this.fragment.getPresenter().listener;
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
