/*
 * Dagger factory that assembles a StartChargingPresenter from eight providers. get pulls seven
 * values in constructor order, builds the presenter, then fills in its mSessionsMapper from the
 * plan factory provider before returning it typed as BaseChargePresenter. The static create method
 * is a plain shortcut to the constructor and takes the providers in the same order.
 */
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

public final class SessionInfoPresenterFactory implements Factory {

    public final Provider<ApiService> serviceProvider;

    public final Provider<DeviceSettings> preferencesProvider;

    public final Provider<DeviceModelSource> deviceModelSourceProvider;

    /**
     * Supplies a SubscriptionTimer typed to StationDetails, which is passed as the fourth
     * constructor argument of the presenter.
     */
    public final Provider<SubscriptionTimer<StationDetails>> stationDetailsTimerProvider;

    /**
     * The session id and the unit id are both Provider<String>, so the compiler cannot catch them
     * being swapped; keep them in the fifth and seventh positions in the constructor, in create
     * and in get.
     */
    public final Provider<String> sessionIdProvider;

    public final Provider<ChargerSummary> chargerSummaryProvider;

    public final Provider<String> unitIdProvider;

    public final Provider<PlanFactory> planFactoryProvider;

    public SessionInfoPresenterFactory(Provider<ApiService> serviceProvider,
            Provider<DeviceSettings> preferencesProvider,
            Provider<DeviceModelSource> deviceModelSourceProvider,
            Provider<SubscriptionTimer<StationDetails>> stationDetailsTimerProvider,
            Provider<String> sessionIdProvider,
            Provider<ChargerSummary> chargerSummaryProvider,
            Provider<String> unitIdProvider,
            Provider<PlanFactory> planFactoryProvider) {
        this.serviceProvider = serviceProvider;
        this.preferencesProvider = preferencesProvider;
        this.deviceModelSourceProvider = deviceModelSourceProvider;
        this.stationDetailsTimerProvider = stationDetailsTimerProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.chargerSummaryProvider = chargerSummaryProvider;
        this.unitIdProvider = unitIdProvider;
        this.planFactoryProvider = planFactoryProvider;
    }

    /**
     * The arguments go straight to the constructor, so the same ordering rules apply.
     */
    public static SessionInfoPresenterFactory create(Provider<ApiService> serviceProvider,
            Provider<DeviceSettings> preferencesProvider,
            Provider<DeviceModelSource> deviceModelSourceProvider,
            Provider<SubscriptionTimer<StationDetails>> stationDetailsTimerProvider,
            Provider<String> sessionIdProvider,
            Provider<ChargerSummary> chargerSummaryProvider,
            Provider<String> unitIdProvider,
            Provider<PlanFactory> planFactoryProvider) {
        return new SessionInfoPresenterFactory(serviceProvider, preferencesProvider, deviceModelSourceProvider,
                stationDetailsTimerProvider, sessionIdProvider, chargerSummaryProvider, unitIdProvider, planFactoryProvider);
    }

    @Override
    public Object get() {
        ApiService service = serviceProvider.get();
        DeviceSettings preferences = preferencesProvider.get();
        DeviceModelSource deviceModelSource = deviceModelSourceProvider.get();
        SubscriptionTimer<StationDetails> stationDetailsTimer = stationDetailsTimerProvider.get();
        String sessionId = sessionIdProvider.get();
        ChargerSummary chargerSummary = chargerSummaryProvider.get();
        String unitId = unitIdProvider.get();
        BaseChargePresenter presenter = new StartChargingPresenter(service, preferences, deviceModelSource,
                stationDetailsTimer, sessionId, chargerSummary, unitId);
        // The plan factory is not a constructor argument. It is assigned straight after
        // construction, so it is set before the presenter is returned.
        presenter.mSessionsMapper = planFactoryProvider.get();
        return presenter;
    }
}
