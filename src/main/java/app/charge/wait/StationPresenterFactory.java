package app.charge.wait;

import app.charge.base.BaseChargePresenter;
import app.charger.ChargerSummary;
import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.fileupload.provider.PlanFactory;
import app.websocket.SubscriptionTimer;

import dagger.internal.Factory;

import io.swagger.client.v2.model.StationDetails;

import javax.inject.Provider;

/**
 * Every get() builds a new StationWaitPresenter. The presenter is not cached, so each call pulls
 * one value from every provider.
 */
public final class StationPresenterFactory implements Factory {
    public final Provider<ApiService> stationRepositoryProvider;
    public final Provider<DeviceSettings> settingsProvider;
    public final Provider<SubscriptionTimer<StationDetails>> stationDetailsCacheProvider;
    public final Provider<String> stationIdProvider;
    public final Provider<ChargerSummary> vehicleNameProvider;
    public final Provider<PlanFactory> userProvider;

    public StationPresenterFactory(Provider<ApiService> stationRepositoryProvider,
            Provider<DeviceSettings> settingsProvider,
            Provider<SubscriptionTimer<StationDetails>> stationDetailsCacheProvider,
            Provider<String> stationIdProvider,
            Provider<ChargerSummary> vehicleNameProvider,
            Provider<PlanFactory> userProvider) {
        this.stationRepositoryProvider = stationRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.stationDetailsCacheProvider = stationDetailsCacheProvider;
        this.stationIdProvider = stationIdProvider;
        this.vehicleNameProvider = vehicleNameProvider;
        this.userProvider = userProvider;
    }

    @Override
    public Object get() {
        // The first five values are passed to the constructor in this order, which must match its
        // parameter list.
        ApiService apiService = this.stationRepositoryProvider.get();
        DeviceSettings deviceSettings = this.settingsProvider.get();
        SubscriptionTimer<StationDetails> stationDetailsCache = this.stationDetailsCacheProvider.get();
        String stationId = this.stationIdProvider.get();
        ChargerSummary chargerSummary = this.vehicleNameProvider.get();

        BaseChargePresenter presenter = new StationWaitPresenter(
                apiService,
                deviceSettings,
                stationDetailsCache,
                stationId,
                chargerSummary
        );
        // sessionsMapper is set as a field after construction, not through the constructor. It
        // must be assigned before the presenter is returned, or callers get one without it.
        // userProvider is therefore read last.
        presenter.mSessionsMapper = this.userProvider.get();
        return presenter;
    }
}
