/*
 * Dagger factory that builds a StationWaitPresenter from six providers. Each get() reads every
 * provider once and creates a new presenter, so no instance is shared between calls. Five values
 * go through the constructor, and the plan factory is assigned to a field afterwards.
 */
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

public final class StationPresenterFactory implements Factory {
    public final Provider<ApiService> stationRepositoryProvider;
    public final Provider<DeviceSettings> settingsProvider;
    public final Provider<SubscriptionTimer<StationDetails>> stationDetailsCacheProvider;
    public final Provider<String> stationIdProvider;
    public final Provider<ChargerSummary> chargerSummaryProvider;
    public final Provider<PlanFactory> planFactoryProvider;

    public StationPresenterFactory(Provider<ApiService> stationRepositoryProvider,
            Provider<DeviceSettings> settingsProvider,
            Provider<SubscriptionTimer<StationDetails>> stationDetailsCacheProvider,
            Provider<String> stationIdProvider,
            Provider<ChargerSummary> chargerSummaryProvider,
            Provider<PlanFactory> planFactoryProvider) {
        this.stationRepositoryProvider = stationRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.stationDetailsCacheProvider = stationDetailsCacheProvider;
        this.stationIdProvider = stationIdProvider;
        this.chargerSummaryProvider = chargerSummaryProvider;
        this.planFactoryProvider = planFactoryProvider;
    }

    @Override
    public Object get() {
        // Providers are read in constructor-argument order. If any provider throws, the call ends
        // before a presenter exists.
        ApiService apiService = this.stationRepositoryProvider.get();
        DeviceSettings deviceSettings = this.settingsProvider.get();
        SubscriptionTimer<StationDetails> stationDetailsCache = this.stationDetailsCacheProvider.get();
        String stationId = this.stationIdProvider.get();
        ChargerSummary chargerSummary = this.chargerSummaryProvider.get();

        // The variable is typed as BaseChargePresenter, so the mSessionsMapper assignment below
        // goes through that type.
        BaseChargePresenter presenter = new StationWaitPresenter(
                apiService,
                deviceSettings,
                stationDetailsCache,
                stationId,
                chargerSummary
        );
        // sessionsMapper is set as a field after construction, not through the constructor. It
        // must be assigned before the presenter is returned, or callers get one without it.
        // planFactoryProvider is therefore read last.
        presenter.mSessionsMapper = this.planFactoryProvider.get();
        // Returned as Object because the raw Factory type declares get() that way.
        return presenter;
    }
}
