package app.map.stations;

import java.util.Arrays;
import java.util.List;

import c.a.d.f0.filter.StationsFilter;
import app.misarel.remote.ApiService;
import io.reactivex.functions.Consumer;

public final class RegionChangeConsumer implements Consumer {
  public final StationsMapPresenterImpl presenter;

  /**
   * Requests stations around each reported camera position and hands the result to a
   * StationsLoadCallback for this presenter.
   */
  @Override public final void accept(Object obj) {
    StationsMapPresenterImpl presenter = this.presenter;
    MapCameraPosition position = (MapCameraPosition) obj;
    position.getRadius();
    double latitude = position.latitude;
    double longitude = position.longitude;
    // The cast truncates toward zero, so a radius of 2.9 is sent as 2 and 0.5 as 0.
    int radius = (int) position.getRadius();
    ApiService repository = presenter.repository;
    List list = Arrays.asList(new String[]{"units.state"});
    // The last argument is the mask of parameters left at their default values
    repository.getStations(new StationsFilter(null, Integer.valueOf(1000), null, list, null, null, null, null, null,
        Double.valueOf(latitude), Double.valueOf(longitude), null, null, null, null, Integer.valueOf(radius), 31221),
        (ApiService.ApiCallback) new StationsLoadCallback(presenter));
  }

  public RegionChangeConsumer(StationsMapPresenterImpl presenter) {
    this.presenter = presenter;
  }
}
