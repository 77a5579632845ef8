package app.session.factory;

import app.api.v2.geocode.GeocodeClient;
import app.misarel.remote.ApiService;
import app.settings2.DeviceInfoPoller;
import app.settings2.DeviceSettings;

public final class ExtendedSessionPresenterFactory
  implements h.c.c_2
{
  public final j.a.a<DeviceSettings> repositoryProvider;

  public final j.a.a<DeviceInfoPoller> timerProvider;

  public final j.a.a<GeocodeClient> monitorProvider;

  public final j.a.a<ApiService> sessionStoreProvider;

  /**
   * Parameter order differs from field order: the second is the ApiService, the third the poller.
   */
  public ExtendedSessionPresenterFactory(j.a.a<DeviceSettings> paramProvider1, j.a.a<ApiService> paramProvider2, j.a.a<DeviceInfoPoller> paramProvider3, j.a.a<GeocodeClient> paramProvider4)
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
