/*
 * Dagger factory that builds a VehicleListPresenter from five injected dependencies. It holds only
 * providers and resolves them when get() is called, so nothing is created while the factory itself
 * is being set up.
 */
package app.tesla.vehicle.select;

import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.tesla.di.TeslaLoginRepository;
import app.config.Configuration;
import app.api.v2.vin.VinClient;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VinScannerViewModelFactory implements Factory {
    /**
     * Each field is one dependency's provider, kept in the same order as the presenter's
     * constructor parameters.
     */
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<DeviceSettings> deviceSettingsProvider;
    public final Provider<VinClient> vinClientProvider;
    public final Provider<TeslaLoginRepository> teslaLoginRepositoryProvider;
    public final Provider<Configuration> configurationProvider;

    public VinScannerViewModelFactory(Provider<ApiService> apiServiceProvider,
            Provider<DeviceSettings> deviceSettingsProvider, Provider<VinClient> vinClientProvider,
            Provider<TeslaLoginRepository> teslaLoginRepositoryProvider,
            Provider<Configuration> configurationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.deviceSettingsProvider = deviceSettingsProvider;
        this.vinClientProvider = vinClientProvider;
        this.teslaLoginRepositoryProvider = teslaLoginRepositoryProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public Object get() {
        // Every call to get() asks each provider again and builds a new presenter; whether the
        // dependencies are shared between presenters depends on how each provider is scoped.
        ApiService apiService = apiServiceProvider.get();
        DeviceSettings deviceSettings = deviceSettingsProvider.get();
        VinClient vinClient = vinClientProvider.get();
        TeslaLoginRepository teslaLoginRepository = teslaLoginRepositoryProvider.get();
        Configuration configuration = configurationProvider.get();
        // Arguments must stay in the constructor's order: apiService, deviceSettings, vinClient,
        // teslaLoginRepository, configuration.
        return new VehicleListPresenter(apiService, deviceSettings, vinClient, teslaLoginRepository, configuration);
    }
}
