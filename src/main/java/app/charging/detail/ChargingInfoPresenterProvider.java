/*
 * Builds the charging detail presenter for injection. It holds ten providers. On each get() it
 * asks nine of them for a value and passes those, in a fixed order, to the ChargingPresenterImpl
 * constructor. It then takes the tenth, a PlanFactory, and stores it in the presenter's
 * mSessionsMapper field. Two providers both supply plain Strings, a unit id and a session id, so
 * only their position in the constructor call tells them apart.
 */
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

  public final Provider<DeviceSettings> deviceSettingsProvider;

  public final Provider<DeviceModelSource> deviceModelSourceProvider;

  public final Provider<ContextHolder> contextHolderProvider;

  public final Provider<SubscriptionTimer<StationDetails>> stationDetailsProvider;

  public final Provider<DateFormatter> dateFormatterProvider;

  public final Provider<String> unitIdProvider;

  public final Provider<ChargerSummary> deviceProvider;

  public final Provider<String> sessionIdProvider;

  /**
   * The only provider not passed to the constructor: its value is assigned to the presenter
   * afterwards, in get().
   */
  public final Provider<PlanFactory> tariffProvider;

  public ChargingInfoPresenterProvider(Provider<ApiService> stationRepoProvider,
      Provider<DeviceSettings> deviceSettingsProvider, Provider<DeviceModelSource> deviceModelSourceProvider,
      Provider<ContextHolder> contextHolderProvider,
      Provider<SubscriptionTimer<StationDetails>> stationDetailsProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<String> unitIdProvider,
      Provider<ChargerSummary> deviceProvider, Provider<String> sessionIdProvider,
      Provider<PlanFactory> tariffProvider) {
    this.stationRepoProvider = stationRepoProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.deviceModelSourceProvider = deviceModelSourceProvider;
    this.contextHolderProvider = contextHolderProvider;
    this.stationDetailsProvider = stationDetailsProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.unitIdProvider = unitIdProvider;
    this.deviceProvider = deviceProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.tariffProvider = tariffProvider;
  }

  @Override
  public Object get() {
    // Each provider is queried exactly once per get(), in field order, so every built presenter
    // gets its own fetch of each dependency.
    ApiService apiService = this.stationRepoProvider.get();
    DeviceSettings deviceSettings = this.deviceSettingsProvider.get();
    DeviceModelSource deviceModelSource = this.deviceModelSourceProvider.get();
    ContextHolder contextHolder = this.contextHolderProvider.get();
    SubscriptionTimer<StationDetails> subscriptionTimer = this.stationDetailsProvider.get();
    DateFormatter dateFormatter = this.dateFormatterProvider.get();
    String unitId = this.unitIdProvider.get();
    ChargerSummary chargerSummary = this.deviceProvider.get();
    String sessionId = this.sessionIdProvider.get();
    // The argument order must match the constructor: unitId is seventh and sessionId ninth, and
    // swapping these two Strings would still compile.
    BaseChargePresenter presenter = new ChargingPresenterImpl(apiService, deviceSettings, deviceModelSource,
        contextHolder, subscriptionTimer, dateFormatter, unitId, chargerSummary, sessionId);
    // This is field injection after construction, so code running inside the ChargingPresenterImpl
    // constructor cannot see this provider's PlanFactory.
    presenter.mSessionsMapper = this.tariffProvider.get();
    return presenter;
  }
}
