package app.misarel.remote;

import android.app.Application;

import app.settings2.DeviceSettings;

import app.misarel.enterprise.data.network.RequestInterceptor;

import app.vehicle.db.UserVehicleRepository;
import app.vehicle.db.VehicleModelRepository;

import app.cache.JwtDecoder;

import dagger.internal.Factory;

import api.client.core.v2.error.handler.ErrorHandler;

import javax.inject.Provider;

/**
 * Creates a new MisaRelRemoteRepository on every get(); nothing is cached here.
 */
public final class ServiceFactory implements Factory<MisaRelRemoteRepository> {
  public final ServiceModule module;

  public final Provider<DeviceSettings> repositoryProvider;

  public final Provider<ErrorHandler> apiClientProvider;

  /**
   * A second ErrorHandler provider, passed to the repository as a separate argument from
   * apiClientProvider.
   */
  public final Provider<ErrorHandler> retryClientProvider;

  public final Provider<RequestInterceptor> authStoreProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<VehicleModelRepository> stationMapperProvider;

  public final Provider<UserVehicleRepository> modelMapperProvider;

  public final Provider<JwtDecoder> settingsStoreProvider;

  public ServiceFactory(ServiceModule module, Provider<DeviceSettings> repositoryProvider,
      Provider<ErrorHandler> apiClientProvider, Provider<ErrorHandler> retryClientProvider,
      Provider<RequestInterceptor> authStoreProvider, Provider<Application> applicationProvider,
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
  public MisaRelRemoteRepository get() {
    // Argument order must match the MisaRelRemoteRepository constructor. The two ErrorHandler
    // arguments share a type, so swapping them still compiles.
    return new MisaRelRemoteRepository(repositoryProvider.get(), apiClientProvider.get(), retryClientProvider.get(), authStoreProvider.get(), applicationProvider.get(), stationMapperProvider.get(), modelMapperProvider.get(), settingsStoreProvider.get());
  }
}
