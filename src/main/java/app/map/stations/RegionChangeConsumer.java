/*
 * Turns each MapCameraPosition it receives into a station details request centred on that
 * position.
 */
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
   * StationsCacheCallback for this presenter, which keeps them for a marker's selection.
   */
  @Override public final void accept(Object obj) {
    StationsMapPresenterImpl presenter = this.presenter;
    MapCameraPosition position = (MapCameraPosition) obj;
    position.getRadius();
    double latitude = position.getLatitude();
    double longitude = position.getLongitude();
    // The radius is truncated toward zero, so 1523.9 becomes 1523.
    int radius = (int) position.getRadius();
    ApiService repository = presenter.getApi();
    // Only the single field "units.state" is requested.
    List list = Arrays.asList(new String[]{"units.state"});
    // Most filter slots are null. Besides the centre and radius, it sets only the fixed value 1000
    // in the second slot and the field list.
    repository.fetchStationDetails(new StationsFilter(null, Integer.valueOf(1000), null, list, null, null, null, null, null,
        Double.valueOf(latitude), Double.valueOf(longitude), null, null, null, null, Integer.valueOf(radius)),
        (ApiService.ApiCallback) new StationsCacheCallback(presenter));
  }

  public RegionChangeConsumer(StationsMapPresenterImpl presenter) {
    this.presenter = presenter;
  }
}
