/*
 * Forwards each swipe-to-refresh pull to refreshSession on the fragment's presenter, looking the
 * presenter up when the refresh happens rather than when the listener is built.
 */
package app.charging.detail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh listener
 */

public final class ChargingInfoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final ChargingFragment fragment;

  @Override public final void onRefresh() {
    ChargingFragment fragment = this.fragment;
    fragment.getMPresenter().refreshSession();
  }

  public ChargingInfoRefreshListener(ChargingFragment fragment) {
    this.fragment = fragment;
  }
}
