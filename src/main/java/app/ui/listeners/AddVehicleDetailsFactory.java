/*
 * Dagger factory that builds a VehicleDetailsPresenter from eight injected dependencies. The
 * constructor only stores the providers; each dependency is fetched when get() runs, and each call
 * returns a new presenter. Both the field order and the get() order follow the presenter's
 * constructor, so adding or removing a dependency means changing the fields, the constructor and
 * the call together.
 */
package app.ui.listeners;

import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.vehicle.db.VehicleModelRepository;
import app.charger.connector.VehicleDetails;
import app.charger.connector.VehicleModel2;
import app.tesla.di.TeslaLoginRepository;
import app.cache.JwtDecoder;
import app.api.v2.vin.VinClient;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddVehicleDetailsFactory implements Factory {
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<DeviceSettings> deviceSettingsProvider;
    /**
     * Supplies the VehicleModel2 handed to the presenter; it sits between the device settings and
     * the vehicle details, matching the constructor's parameter order.
     */
    public final Provider<VehicleModel2> vehicleModelProvider;
    public final Provider<VehicleDetails> vehicleDetailsProvider;
    public final Provider<VehicleModelRepository> vehicleModelRepositoryProvider;
    public final Provider<JwtDecoder> jwtDecoderProvider;
    public final Provider<VinClient> vinClientProvider;
    public final Provider<TeslaLoginRepository> teslaLoginRepositoryProvider;

    public AddVehicleDetailsFactory(Provider<ApiService> apiServiceProvider,
            Provider<DeviceSettings> deviceSettingsProvider, Provider<VehicleModel2> vehicleModelProvider,
            Provider<VehicleDetails> vehicleDetailsProvider,
            Provider<VehicleModelRepository> vehicleModelRepositoryProvider, Provider<JwtDecoder> jwtDecoderProvider,
            Provider<VinClient> vinClientProvider, Provider<TeslaLoginRepository> teslaLoginRepositoryProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.deviceSettingsProvider = deviceSettingsProvider;
        this.vehicleModelProvider = vehicleModelProvider;
        this.vehicleDetailsProvider = vehicleDetailsProvider;
        this.vehicleModelRepositoryProvider = vehicleModelRepositoryProvider;
        this.jwtDecoderProvider = jwtDecoderProvider;
        this.vinClientProvider = vinClientProvider;
        this.teslaLoginRepositoryProvider = teslaLoginRepositoryProvider;
    }

    @Override
    public Object get() {
        // Providers are read in constructor order; get() on a provider may create a new object or
        // return a shared one, depending on that provider's scope.
        ApiService apiService = apiServiceProvider.get();
        DeviceSettings deviceSettings = deviceSettingsProvider.get();
        VehicleModel2 vehicleModel2 = vehicleModelProvider.get();
        VehicleDetails vehicleDetails = vehicleDetailsProvider.get();
        VehicleModelRepository vehicleModelRepository = vehicleModelRepositoryProvider.get();
        JwtDecoder jwtDecoder = jwtDecoderProvider.get();
        VinClient vinClient = vinClientProvider.get();
        TeslaLoginRepository teslaLoginRepository = teslaLoginRepositoryProvider.get();
        // The argument order here is the only link between each provider and its constructor
        // parameter, so swapping two same-typed arguments would compile but mix them up.
        return new VehicleDetailsPresenter(apiService, deviceSettings, vehicleModel2, vehicleDetails, vehicleModelRepository, jwtDecoder, vinClient, teslaLoginRepository);
    }
}
