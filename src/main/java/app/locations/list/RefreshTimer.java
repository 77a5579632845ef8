/*
 * Countdown that, on finishing, refetches the location tree at the presenter's current coordinates
 * and shows the new rows without a loading indicator. A warning or a shown result calls
 * restartTimer again, which gives a repeating ten-second refresh while a view is attached.
 */
package app.locations.list;

import android.os.CountDownTimer;

import app.misarel.remote.ApiService;
import app.tree.DeviceList;
import app.tree.Range;

public class RefreshTimer
    extends CountDownTimer {

  public final LocationsPresenter presenter;

  public RefreshTimer(LocationsPresenter presenter, long timerValue, long countDownInterval) {
    super(timerValue, countDownInterval);
    this.presenter = presenter;
  }

  /**
   * Ticks are ignored, and only the finish triggers work.
   */
  @Override
  public void onTick(long millisBeforeEnd) {
  }

  @Override
  public void onFinish() {
    // Once the view is dropped, the cycle stops: no fetch happens and no new timer is set.
    if (presenter.view == null) {
      return;
    }
    Double latitude = presenter.coordinates.first;
    Double longitude = presenter.coordinates.second;

    presenter.model.fetchLocationTree(new ApiService.ResultListener() {
      @Override
      public void onWarning(String message) {
        if (presenter.view == null) {
          return;
        }
        // A warning only needs a non-null view to rearm. The message is not shown.
        LocationsPresenter.restartTimer(presenter);
      }

      @Override
      public void onResult(DeviceList model) {
        // If the view is inactive, the result is discarded and no timer is restarted, so the
        // refresh loop ends here.
        if (presenter.view == null || !presenter.view.isActive()) {
          return;
        }
        presenter.items = LocationsPresenter.createItems(presenter, model);
        presenter.view.showLocations(LocationsPresenter.buildRows(presenter));
        LocationsPresenter.restartTimer(presenter);
      }
    }, new Range(latitude, longitude));
  }

}
