/*
 * Handles results of a fetch started by LocationsPresenter.refresh. If the view is attached and
 * active, it ends the refreshing state and then shows the warning or rebuilds items and rows.
 */
package app.locations.list;

import app.misarel.remote.ApiService;
import app.tree.DeviceList;

public class RefreshCallback implements ApiService.ResultListener {

  public final LocationsPresenter presenter;

  public RefreshCallback(LocationsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onWarning(String message) {
    if (presenter.view != null && presenter.view.isActive()) {
      presenter.view.hideRefreshing();
      presenter.view.showErrorMessage(message);
    }
  }

  @Override
  public void onResult(DeviceList model) {
    if (presenter.view == null || !presenter.view.isActive()) {
      return;
    }
    presenter.view.hideRefreshing();
    // Unlike LoadCallback, this callback leaves the auto-refresh timer alone.
    presenter.items = LocationsPresenter.createItems(presenter, model);
    presenter.view.setLocations(LocationsPresenter.buildRows(presenter));
  }
}
