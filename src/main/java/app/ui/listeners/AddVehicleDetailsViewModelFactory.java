/*
 * Dagger factory that builds a VehiclePresenter from eight injected dependencies, the last of
 * which is a TeslaVehicle. The providers are stored when the factory is built and read each time
 * get() runs, so each call returns a new presenter. Fields, constructor parameters and the final
 * call all keep the same order, which must match VehiclePresenter's constructor.
 */
package app.ui.listeners;

import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.vehicle.db.VehicleModelRepository;
import app.charger.connector.VehicleModel2;
import app.tesla.di.TeslaLoginRepository;
import app.cache.JwtDecoder;
import app.api.v2.vin.VinClient;

import dagger.internal.Factory;
import app.api.model.TeslaVehicle;
import javax.inject.Provider;

public final class AddVehicleDetailsViewModelFactory implements Factory {
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<DeviceSettings> deviceSettingsProvider;
    public final Provider<VehicleModel2> vehicleModelProvider;
    public final Provider<VehicleModelRepository> vehicleModelRepositoryProvider;
    public final Provider<JwtDecoder> jwtDecoderProvider;
    public final Provider<VinClient> vinClientProvider;
    public final Provider<TeslaLoginRepository> teslaLoginRepositoryProvider;
    /**
     * Supplies the vehicle object given to the presenter as its last argument; whatever this
     * provider returns, null included, is passed through unchecked.
     */
    public final Provider<TeslaVehicle> teslaVehicleProvider;

    public AddVehicleDetailsViewModelFactory(Provider<ApiService> apiServiceProvider,
            Provider<DeviceSettings> deviceSettingsProvider, Provider<VehicleModel2> vehicleModelProvider,
            Provider<VehicleModelRepository> vehicleModelRepositoryProvider, Provider<JwtDecoder> jwtDecoderProvider,
            Provider<VinClient> vinClientProvider, Provider<TeslaLoginRepository> teslaLoginRepositoryProvider,
            Provider<TeslaVehicle> teslaVehicleProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.deviceSettingsProvider = deviceSettingsProvider;
        this.vehicleModelProvider = vehicleModelProvider;
        this.vehicleModelRepositoryProvider = vehicleModelRepositoryProvider;
        this.jwtDecoderProvider = jwtDecoderProvider;
        this.vinClientProvider = vinClientProvider;
        this.teslaLoginRepositoryProvider = teslaLoginRepositoryProvider;
        this.teslaVehicleProvider = teslaVehicleProvider;
    }

    @Override
    public Object get() {
        // Each provider is resolved on every call; whether objects are shared between presenters
        // depends on each provider's scoping.
        ApiService apiService = apiServiceProvider.get();
        DeviceSettings deviceSettings = deviceSettingsProvider.get();
        VehicleModel2 vehicleModel2 = vehicleModelProvider.get();
        VehicleModelRepository vehicleModelRepository = vehicleModelRepositoryProvider.get();
        JwtDecoder jwtDecoder = jwtDecoderProvider.get();
        VinClient vinClient = vinClientProvider.get();
        TeslaLoginRepository teslaLoginRepository = teslaLoginRepositoryProvider.get();
        TeslaVehicle teslaVehicle = teslaVehicleProvider.get();
        // Arguments follow VehiclePresenter's constructor order, ending with teslaVehicle; the
        // order is the only thing that matches a provider to a parameter.
        return new VehiclePresenter(apiService, deviceSettings, vehicleModel2, vehicleModelRepository, jwtDecoder, vinClient, teslaLoginRepository, teslaVehicle);
    }
}
