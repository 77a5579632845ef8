/*
 * Dagger-style factory that builds a SessionDetailsPresenter from the API service and the plan
 * factory.
 */
package app.history.session2;

import app.misarel.remote.ApiService;
import app.fileupload.provider.PlanFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummaryPresenterFactory implements Factory<SessionDetailsPresenter> {
    public final Provider<ApiService> repositoryProvider;
    public final Provider<PlanFactory> priceProvider;

    public SummaryPresenterFactory(Provider<ApiService> repositoryProvider, Provider<PlanFactory> priceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.priceProvider = priceProvider;
    }

    @Override
    public SessionDetailsPresenter get() {
        // Nothing is cached here, so each call builds a new presenter from the current provider
        // values.
        return new SessionDetailsPresenter(this.repositoryProvider.get(), this.priceProvider.get());
    }
}
