package app.session.info;

import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.device.state.DeviceModelSource;
import app.charge.base.BaseChargePresenter;
import app.charger.ChargerSummary;
import app.fileupload.provider.PlanFactory;
import app.websocket.SubscriptionTimer;

import dagger.internal.Factory;

import io.swagger.client.v2.model.StationDetails;

import javax.inject.Provider;

/**
 * Dagger factory for the session info screen. It builds a new StartChargingPresenter on every
 * get() and returns it as an Object.
 */
public final class SessionInfoPresenterFactory implements Factory {

    public final Provider<ApiService> serviceProvider;

    public final Provider<DeviceSettings> preferencesProvider;

    public final Provider<DeviceModelSource> sessionRepoProvider;

    public final Provider<SubscriptionTimer<StationDetails>> stationRepoProvider;

    /**
     * Session id and unit id are both plain String providers. Only their constructor position
     * tells them apart, so swapping the two arguments compiles but mixes the values up.
     */
    public final Provider<String> sessionIdProvider;

    public final Provider<ChargerSummary> chargerRepoProvider;

    public final Provider<String> unitIdProvider;

    public final Provider<PlanFactory> dataSourceProvider;

    public SessionInfoPresenterFactory(Provider<ApiService> serviceProvider,
            Provider<DeviceSettings> preferencesProvider,
            Provider<DeviceModelSource> sessionRepoProvider,
            Provider<SubscriptionTimer<StationDetails>> stationRepoProvider,
            Provider<String> sessionIdProvider,
            Provider<ChargerSummary> chargerRepoProvider,
            Provider<String> unitIdProvider,
            Provider<PlanFactory> dataSourceProvider) {
        this.serviceProvider = serviceProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionRepoProvider = sessionRepoProvider;
        this.stationRepoProvider = stationRepoProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.chargerRepoProvider = chargerRepoProvider;
        this.unitIdProvider = unitIdProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    /**
     * Static entry point that is equivalent to the constructor and keeps the same parameter order.
     */
    public static SessionInfoPresenterFactory create(Provider<ApiService> serviceProvider,
            Provider<DeviceSettings> preferencesProvider,
            Provider<DeviceModelSource> sessionRepoProvider,
            Provider<SubscriptionTimer<StationDetails>> stationRepoProvider,
            Provider<String> sessionIdProvider,
            Provider<ChargerSummary> chargerRepoProvider,
            Provider<String> unitIdProvider,
            Provider<PlanFactory> dataSourceProvider) {
        return new SessionInfoPresenterFactory(serviceProvider, preferencesProvider, sessionRepoProvider,
                stationRepoProvider, sessionIdProvider, chargerRepoProvider, unitIdProvider, dataSourceProvider);
    }

    @Override
    public Object get() {
        // Every provider is queried again on each call, so each presenter gets whatever the
        // providers return at that moment.
        ApiService service = serviceProvider.get();
        DeviceSettings preferences = preferencesProvider.get();
        DeviceModelSource sessionRepo = sessionRepoProvider.get();
        SubscriptionTimer<StationDetails> stationRepo = stationRepoProvider.get();
        String sessionId = sessionIdProvider.get();
        ChargerSummary chargerRepo = chargerRepoProvider.get();
        String unitId = unitIdProvider.get();
        BaseChargePresenter presenter = new StartChargingPresenter(service, preferences, sessionRepo, stationRepo,
                sessionId, chargerRepo, unitId);
        // The data source is not a constructor argument. It is assigned straight after
        // construction, so it is set before the presenter is returned.
        presenter.mSessionsMapper = dataSourceProvider.get();
        return presenter;
    }
}
