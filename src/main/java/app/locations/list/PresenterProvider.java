/*
 * Dagger factory returning a LocationsPresenter as the LocationListPresenter, built from the
 * current ApiService and the add-vehicle alert flag.
 */
package app.locations.list;

import app.misarel.remote.ApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterProvider
    implements Factory<LocationListPresenter> {

  public final Provider<ApiService> apiProvider;
  public final Provider<Boolean> shouldShowAlertProvider;

  public PresenterProvider(Provider<ApiService> apiProvider, Provider<Boolean> shouldShowAlertProvider) {
    this.apiProvider = apiProvider;
    this.shouldShowAlertProvider = shouldShowAlertProvider;
  }

  @Override
  public LocationListPresenter get() {
    ApiService api = apiProvider.get();
    // The provider must not yield null, since unboxing a null Boolean throws.
    boolean shouldShowAlert = this.shouldShowAlertProvider.get().booleanValue();
    return new LocationsPresenter(api, shouldShowAlert);
  }
}
