/*
 * Dagger-style factory that builds a new DetailsPresenterImpl on each get() call. The API service,
 * device settings and charging session go through the constructor, and the plan factory is then
 * assigned to a field.
 */
package app.history.details;

import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.history.session2.ChargingSession;
import app.fileupload.provider.PlanFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryPresenterFactory implements Factory<DetailsPresenterImpl> {
    public final Provider<PlanFactory> planFactoryProvider;
    public final Provider<ChargingSession> sessionProvider;
    public final Provider<ApiService> repositoryProvider;
    public final Provider<DeviceSettings> settingsProvider;

    public HistoryPresenterFactory(Provider<ApiService> repositoryProvider, Provider<DeviceSettings> settingsProvider, Provider<ChargingSession> sessionProvider, Provider<PlanFactory> planFactoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.planFactoryProvider = planFactoryProvider;
    }

    @Override
    public DetailsPresenterImpl get() {
        // Each get() pulls values from every provider, so whether presenters share those objects
        // depends on how the providers are scoped.
        DetailsPresenterImpl detailsPresenterImpl = new DetailsPresenterImpl(this.repositoryProvider.get(), this.settingsProvider.get(), this.sessionProvider.get());
        // mSessionsMapper is set only after construction, so the constructor cannot use it; it is
        // in place once get() returns.
        detailsPresenterImpl.mSessionsMapper = this.planFactoryProvider.get();
        return detailsPresenterImpl;
    }
}
