/*
 * Swipe-to-refresh callback installed in onViewCreated; each pull gesture calls the fragment
 * presenter's refresh.
 */
package app.details.di;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final DeviceDetailsFragment host;

  public RefreshListener(DeviceDetailsFragment host) {
    this.host = host;
  }

  @Override
  public final void onRefresh() {
    host.presenter.refresh();
  }
}
