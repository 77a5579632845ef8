/*
 * Swipe-to-refresh callback that forwards each pull gesture to the refresh method on the presenter
 * of the charging session fragment.
 */
package app.session.info;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SessionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ChargingSessionFragment owner;

    public SessionRefreshListener(final ChargingSessionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        owner.getPresenter().refresh();
    }
}
