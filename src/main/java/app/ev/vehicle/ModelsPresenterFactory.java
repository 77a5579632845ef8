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

/**
 * Builds a new ModelsPresenter on every get; nothing is cached here.
 */
public final class ModelsPresenterFactory implements dagger.internal.Factory {
  public final Provider<ApiService> dataSourceProvider;

  public final Provider<DeviceSettings> userDataRepositoryProvider;

  public final Provider<VehicleFilter> vehicleProvider;

  public final Provider<List<VehicleModel2>> resourcesProvider;

  public final Provider<VehicleModelRepository> pagerProvider;

  public final Provider<VinClient> modelsProvider;

  public final Provider<TeslaLoginRepository> modelRepositoryProvider;

  public ModelsPresenterFactory(Provider<ApiService> dataSourceProvider,
                                Provider<DeviceSettings> userDataRepositoryProvider,
                                Provider<VehicleFilter> vehicleProvider,
                                Provider<List<VehicleModel2>> resourcesProvider,
                                Provider<VehicleModelRepository> pagerProvider,
                                Provider<VinClient> modelsProvider,
                                Provider<TeslaLoginRepository> modelRepositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.vehicleProvider = vehicleProvider;
    this.resourcesProvider = resourcesProvider;
    this.pagerProvider = pagerProvider;
    this.modelsProvider = modelsProvider;
    this.modelRepositoryProvider = modelRepositoryProvider;
  }

  /**
   * All seven providers are queried on every call, in constructor order, and none of the results
   * is null-checked.
   */
  @Override public Object get() {
    ApiService dataSource = dataSourceProvider.get();
    DeviceSettings userDataRepository = userDataRepositoryProvider.get();
    VehicleFilter vehicleFilters = vehicleProvider.get();
    List<VehicleModel2> vehicle = resourcesProvider.get();
    VehicleModelRepository pager = pagerProvider.get();
    VinClient models = modelsProvider.get();
    TeslaLoginRepository resources = modelRepositoryProvider.get();

    // The argument order must match the ModelsPresenter constructor. Neighbouring arguments of the
    // same type would not be caught by the compiler.
    return new ModelsPresenter(dataSource, userDataRepository, vehicleFilters, vehicle, pager, models, resources);
  }
}
