/*
 * Handles the first location-tree load started by loadLocationsNear. Both outcomes are ignored
 * unless a view is attached and active. Otherwise the auto-refresh timer is restarted and the
 * loading indicator hidden.
 */
package app.locations.list;

import app.misarel.remote.ApiService;
import app.tree.DeviceList;

public class LoadCallback implements ApiService.ResultListener {

  public final LocationsPresenter presenter;

  public LoadCallback(LocationsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onWarning(String message) {
    if (presenter.view != null && presenter.view.isActive()) {
      // Restarting on a warning keeps the periodic refresh running after a failed first load.
      LocationsPresenter.restartTimer(presenter);

      presenter.view.hideLoadingIndicator();
      presenter.view.showErrorMessage(message);
    }
  }

  @Override
  public void onResult(DeviceList model) {
    if (presenter.view == null || !presenter.view.isActive()) {
      return;
    }
    LocationsPresenter.restartTimer(presenter);

    // items must be set before buildRows, which reads presenter.items.
    presenter.items = LocationsPresenter.createItems(presenter, model);
    presenter.view.hideLoadingIndicator();
    presenter.view.setLocations(LocationsPresenter.buildRows(presenter));
  }
}
