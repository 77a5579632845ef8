/*
 * Swipe-to-refresh listener that forwards every refresh gesture to onRefresh on the owning
 * UserInfoFragment's presenter; it does not stop the spinner itself.
 */
package app.device.main;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final UserInfoFragment owner;

    @Override
    public final void onRefresh() {
        UserInfoFragment userInfoFragment = this.owner;
        userInfoFragment.getPresenter().onRefresh();
    }

    public RefreshListener(UserInfoFragment userInfoFragment) {
        this.owner = userInfoFragment;
    }
}
