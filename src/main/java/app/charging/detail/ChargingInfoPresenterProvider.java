package app.charging.detail;

import io.swagger.client.v2.model.StationDetails;

import app.device.state.DeviceModelSource;
import app.device.state.context.ContextHolder;
import app.charge.base.BaseChargePresenter;
import app.charger.ChargerSummary;
import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.cache.disk.DateFormatter;
import app.fileupload.provider.PlanFactory;
import app.websocket.SubscriptionTimer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory with no caching: every get() pulls each dependency afresh and builds a new
 * ChargingPresenterImpl.
 */
public final class ChargingInfoPresenterProvider implements Factory {
  public final Provider<ApiService> stationRepoProvider;

  public final Provider<DeviceSettings> userRepoProvider;

  public final Provider<DeviceModelSource> sessionProvider;

  public final Provider<ContextHolder> sessionInfoProvider;

  public final Provider<SubscriptionTimer<StationDetails>> stationDetailsProvider;

  public final Provider<DateFormatter> resourceProvider;

  public final Provider<String> unitIdProvider;

  public final Provider<ChargerSummary> deviceProvider;

  public final Provider<String> sessionIdProvider;

  public final Provider<PlanFactory> tariffProvider;

  public ChargingInfoPresenterProvider(Provider<ApiService> stationRepoProvider,
      Provider<DeviceSettings> userRepoProvider, Provider<DeviceModelSource> sessionProvider,
      Provider<ContextHolder> sessionInfoProvider,
      Provider<SubscriptionTimer<StationDetails>> stationDetailsProvider,
      Provider<DateFormatter> resourceProvider, Provider<String> unitIdProvider,
      Provider<ChargerSummary> deviceProvider, Provider<String> sessionIdProvider,
      Provider<PlanFactory> tariffProvider) {
    this.stationRepoProvider = stationRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.sessionProvider = sessionProvider;
    this.sessionInfoProvider = sessionInfoProvider;
    this.stationDetailsProvider = stationDetailsProvider;
    this.resourceProvider = resourceProvider;
    this.unitIdProvider = unitIdProvider;
    this.deviceProvider = deviceProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.tariffProvider = tariffProvider;
  }

  @Override
  public Object get() {
    // Field names do not follow the types: userRepoProvider yields DeviceSettings, sessionProvider
    // a DeviceModelSource, sessionInfoProvider a ContextHolder and resourceProvider a
    // DateFormatter.
    ApiService apiService = this.stationRepoProvider.get();
    DeviceSettings deviceSettings = this.userRepoProvider.get();
    DeviceModelSource deviceModelSource = this.sessionProvider.get();
    ContextHolder contextHolder = this.sessionInfoProvider.get();
    SubscriptionTimer<StationDetails> subscriptionTimer = this.stationDetailsProvider.get();
    DateFormatter dateFormatter = this.resourceProvider.get();
    String unitId = this.unitIdProvider.get();
    ChargerSummary chargerSummary = this.deviceProvider.get();
    String sessionId = this.sessionIdProvider.get();
    // unitId and sessionId are both Strings, so swapping them in this call still compiles; keep
    // unitId before chargerSummary and sessionId last.
    BaseChargePresenter presenter = new ChargingPresenterImpl(apiService, deviceSettings, deviceModelSource,
        contextHolder, subscriptionTimer, dateFormatter, unitId, chargerSummary, sessionId);
    // planFactory is assigned after construction, so the constructor never sees it; anything
    // needing it must run after get() returns.
    presenter.mSessionsMapper = this.tariffProvider.get();
    return presenter;
  }
}
