package app.misarel.remote;

import android.app.Application;

import app.settings2.DeviceSettings;

import com.app.core.data.store.AuthStore;

import app.vehicle.db.UserVehicleRepository;
import app.vehicle.db.VehicleModelRepository;

import app.cache.JwtDecoder;

import dagger.internal.Factory;

import api.client.ApiClient;

import javax.inject.Provider;

/**
 * Creates a new RemoteRepository on every get(); nothing is cached here.
 */
public final class ServiceFactory implements Factory<RemoteRepository> {
  public final ServiceModule module;

  public final Provider<DeviceSettings> repositoryProvider;

  public final Provider<ApiClient> apiClientProvider;

  /**
   * A second ApiClient provider, passed to the repository as a separate argument from
   * apiClientProvider.
   */
  public final Provider<ApiClient> retryClientProvider;

  public final Provider<AuthStore> authStoreProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<VehicleModelRepository> stationMapperProvider;

  public final Provider<UserVehicleRepository> modelMapperProvider;

  public final Provider<JwtDecoder> settingsStoreProvider;

  public ServiceFactory(ServiceModule module, Provider<DeviceSettings> repositoryProvider,
      Provider<ApiClient> apiClientProvider, Provider<ApiClient> retryClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<Application> applicationProvider,
      Provider<VehicleModelRepository> stationMapperProvider,
      Provider<UserVehicleRepository> modelMapperProvider,
      Provider<JwtDecoder> settingsStoreProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.apiClientProvider = apiClientProvider;
    this.retryClientProvider = retryClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.applicationProvider = applicationProvider;
    this.stationMapperProvider = stationMapperProvider;
    this.modelMapperProvider = modelMapperProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public RemoteRepository get() {
    // Argument order must match the RemoteRepository constructor. The two ApiClient arguments
    // share a type, so swapping them still compiles.
    return new RemoteRepository(repositoryProvider.get(), apiClientProvider.get(), retryClientProvider.get(), authStoreProvider.get(), applicationProvider.get(), stationMapperProvider.get(), modelMapperProvider.get(), settingsStoreProvider.get());
  }
}
