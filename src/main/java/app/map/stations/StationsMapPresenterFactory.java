/*
 * Builds a new StationsMapPresenterImpl on each get(), from one ApiService and one MarkerModel
 * fetched from their providers on that call.
 */
package app.map.stations;

import app.misarel.remote.ApiService;
import app.map.marker.MarkerModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StationsMapPresenterFactory implements Factory {
  public final Provider<ApiService> stationRepoProvider;

  public final Provider<MarkerModel> markerProvider;

  public StationsMapPresenterFactory(Provider<ApiService> stationRepoProvider,
      Provider<MarkerModel> markerProvider) {
    this.stationRepoProvider = stationRepoProvider;
    this.markerProvider = markerProvider;
  }

  @Override
  public Object get() {
    ApiService apiService = this.stationRepoProvider.get();
    MarkerModel markerModel = this.markerProvider.get();
    return new StationsMapPresenterImpl(apiService, markerModel);
  }
}
