/*
 * Dagger factory that builds a new SplashPresenterImpl from four injected providers on every get
 * call. The constructor takes them in the order settings, API service, poller, geocode client,
 * which differs from the field order, and stores each by type. get reads all four providers again
 * on each call and passes them to the presenter in that same constructor order.
 */
package app.session.factory;

import app.api.v2.geocode.GeocodeClient;
import app.misarel.remote.ApiService;
import app.settings2.DeviceInfoPoller;
import app.settings2.DeviceSettings;

public final class ExtendedSessionPresenterFactory
  implements dagger.internal.Factory
{
  public final javax.inject.Provider<DeviceSettings> repositoryProvider;

  public final javax.inject.Provider<DeviceInfoPoller> deviceInfoPollerProvider;

  public final javax.inject.Provider<GeocodeClient> geocodeClientProvider;

  public final javax.inject.Provider<ApiService> apiServiceProvider;

  public ExtendedSessionPresenterFactory(javax.inject.Provider<DeviceSettings> paramProvider1, javax.inject.Provider<ApiService> paramProvider2, javax.inject.Provider<DeviceInfoPoller> paramProvider3, javax.inject.Provider<GeocodeClient> paramProvider4)
  {
    repositoryProvider = paramProvider1;
    apiServiceProvider = paramProvider2;
    deviceInfoPollerProvider = paramProvider3;
    geocodeClientProvider = paramProvider4;
  }

  @Override
  public Object get()
  {
    // Whether each provider yields a shared or a fresh object depends on its binding, not on this
    // factory.
    DeviceSettings dataRepository = repositoryProvider.get();
    ApiService enterpriseService = apiServiceProvider.get();
    DeviceInfoPoller deviceInfoPoller = deviceInfoPollerProvider.get();
    GeocodeClient geocodeClient = geocodeClientProvider.get();
    return new SplashPresenterImpl(dataRepository, enterpriseService, deviceInfoPoller, geocodeClient);
  }
}
