package app.session.factory;

import app.api.v2.geocode.GeocodeClient;
import app.misarel.remote.ApiService;
import app.settings2.DeviceInfoPoller;
import app.settings2.DeviceSettings;

public final class ExtendedSessionPresenterFactory
  implements dagger.internal.Factory
{
  public final javax.inject.Provider<DeviceSettings> repositoryProvider;

  public final javax.inject.Provider<DeviceInfoPoller> timerProvider;

  public final javax.inject.Provider<GeocodeClient> monitorProvider;

  public final javax.inject.Provider<ApiService> sessionStoreProvider;

  /**
   * Parameter order differs from field order: the second is the ApiService, the third the poller.
   */
  public ExtendedSessionPresenterFactory(javax.inject.Provider<DeviceSettings> paramProvider1, javax.inject.Provider<ApiService> paramProvider2, javax.inject.Provider<DeviceInfoPoller> paramProvider3, javax.inject.Provider<GeocodeClient> paramProvider4)
  {
    repositoryProvider = paramProvider1;
    sessionStoreProvider = paramProvider2;
    timerProvider = paramProvider3;
    monitorProvider = paramProvider4;
  }

  /**
   * Every call queries all four providers in this order and returns a new SplashPresenterImpl.
   */
  @Override
  public Object get()
  {
    DeviceSettings dataRepository = repositoryProvider.get();
    ApiService enterpriseService = sessionStoreProvider.get();
    DeviceInfoPoller timer = timerProvider.get();
    GeocodeClient locationMonitor = monitorProvider.get();
    return new SplashPresenterImpl(dataRepository, enterpriseService, timer, locationMonitor);
  }
}
