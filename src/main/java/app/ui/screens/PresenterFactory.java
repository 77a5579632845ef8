/*
 * Dependency-injection factory that builds a new VehicleListPresenterImpl on every get(), taking
 * the API service, device settings and login repository from their providers in that order.
 * Holding providers instead of instances delays creating each dependency until a presenter is
 * requested.
 */
package app.ui.screens;

import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.tesla.di.TeslaLoginRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory {
    public final Provider<ApiService> apiProvider;
    public final Provider<DeviceSettings> repositoryProvider;
    public final Provider<TeslaLoginRepository> teslaLoginRepositoryProvider;
    
    public PresenterFactory(final Provider<ApiService> apiProvider, final Provider<DeviceSettings> repositoryProvider, final Provider<TeslaLoginRepository> teslaLoginRepositoryProvider) {
        super();
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
        this.teslaLoginRepositoryProvider = teslaLoginRepositoryProvider;
    }
    
    @Override
    public Object get() {
        // Each call asks every provider again; whether those return shared instances depends on
        // how they are bound.
        final ApiService apiService = this.apiProvider.get();
        final DeviceSettings deviceSettings = this.repositoryProvider.get();
        final TeslaLoginRepository teslaLoginRepository = this.teslaLoginRepositoryProvider.get();
        return new VehicleListPresenterImpl(apiService, deviceSettings, teslaLoginRepository);
    }
}
