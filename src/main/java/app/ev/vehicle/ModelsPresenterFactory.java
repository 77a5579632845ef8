/*
 * Dagger factory for ModelsPresenter. It keeps seven providers, one per constructor argument, and
 * on each get pulls one value from every provider and passes them in constructor order to a new
 * ModelsPresenter. Nothing is cached here, so every call builds a separate presenter unless the
 * caller wraps this factory, for example in DoubleCheck as ListComponentImpl does with its own
 * provider. The consumers in this package that read vehicleFilter check it for null first, so a
 * null filter is tolerated there.
 */
package app.ev.vehicle;

import app.selectcar.VehicleFilter;

import app.api.v2.vin.VinClient;

import app.charger.connector.VehicleModel2;

import app.settings2.DeviceSettings;

import app.misarel.remote.ApiService;

import app.vehicle.db.VehicleModelRepository;

import app.tesla.di.TeslaLoginRepository;

import java.util.List;

import javax.inject.Provider;

public final class ModelsPresenterFactory implements dagger.internal.Factory {
  public final Provider<ApiService> dataSourceProvider;

  public final Provider<DeviceSettings> userDataRepositoryProvider;

  public final Provider<VehicleFilter> vehicleFilterProvider;

  public final Provider<List<VehicleModel2>> vehicleModelsProvider;

  public final Provider<VehicleModelRepository> vehicleModelRepositoryProvider;

  public final Provider<VinClient> vinClientProvider;

  public final Provider<TeslaLoginRepository> teslaLoginRepositoryProvider;

  /**
   * The fields are final and assigned only here, so the set of providers is fixed for the
   * factory's whole lifetime.
   */
  public ModelsPresenterFactory(Provider<ApiService> dataSourceProvider,
                                Provider<DeviceSettings> userDataRepositoryProvider,
                                Provider<VehicleFilter> vehicleFilterProvider,
                                Provider<List<VehicleModel2>> vehicleModelsProvider,
                                Provider<VehicleModelRepository> vehicleModelRepositoryProvider,
                                Provider<VinClient> vinClientProvider,
                                Provider<TeslaLoginRepository> teslaLoginRepositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.vehicleFilterProvider = vehicleFilterProvider;
    this.vehicleModelsProvider = vehicleModelsProvider;
    this.vehicleModelRepositoryProvider = vehicleModelRepositoryProvider;
    this.vinClientProvider = vinClientProvider;
    this.teslaLoginRepositoryProvider = teslaLoginRepositoryProvider;
  }

  /**
   * Each provider is queried once per call, in field order. If one throws, the later ones are not
   * called and no presenter is made.
   */
  @Override public Object get() {
    ApiService dataSource = dataSourceProvider.get();
    DeviceSettings userDataRepository = userDataRepositoryProvider.get();
    VehicleFilter vehicleFilter = vehicleFilterProvider.get();
    List<VehicleModel2> vehicleModels = vehicleModelsProvider.get();
    VehicleModelRepository vehicleModelRepository = vehicleModelRepositoryProvider.get();
    VinClient vinClient = vinClientProvider.get();
    TeslaLoginRepository teslaLoginRepository = teslaLoginRepositoryProvider.get();

    return new ModelsPresenter(dataSource, userDataRepository, vehicleFilter, vehicleModels, vehicleModelRepository,
        vinClient, teslaLoginRepository);
  }
}
