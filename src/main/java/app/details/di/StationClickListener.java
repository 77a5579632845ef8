/*
 * Click listener holding a map marker and a UnitPresenter; on each click it asks the presenter for
 * its current view and opens the stations map for that marker.
 */
package app.details.di;

import android.view.View;

import app.map.marker.MarkerModel;

public final class StationClickListener implements View.OnClickListener {
  public final MarkerModel station;
  public final UnitPresenter presenter;

  public StationClickListener(MarkerModel station, UnitPresenter presenter) {
    this.station = station;
    this.presenter = presenter;
  }

  @Override
  public final void onClick(View view) {
    MarkerModel station = this.station;
    UnitPresenter presenter = this.presenter;
    DeviceDetailsView view2 = presenter.getView();
    // When the presenter has no view attached, the click is ignored.
    if (view2 != null) {
      view2.openStationsMap(station);
    }
  }
}
