/*
 * Dagger factory that assembles a MisaRelRemoteRepository from eight providers: device settings,
 * two error handlers, a request interceptor, the application, the vehicle model and user vehicle
 * repositories, and a JWT decoder. Each get() asks every provider for a value at call time and
 * passes the values by position to the repository constructor, so whether the repositories share
 * dependencies depends on how those providers are scoped.
 */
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

  /**
   * Supplies the DeviceSettings passed as the first constructor argument.
   */
  public final Provider<DeviceSettings> repositoryProvider;

  /**
   * Supplies the ErrorHandler passed second, ahead of errorHandlerProvider.
   */
  public final Provider<ErrorHandler> authErrorHandlerProvider;

  /**
   * A second ErrorHandler provider, passed to the repository as a separate argument from
   * authErrorHandlerProvider.
   */
  public final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Supplies the RequestInterceptor passed fourth.
   */
  public final Provider<RequestInterceptor> interceptorProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<VehicleModelRepository> vehicleModelRepositoryProvider;

  public final Provider<UserVehicleRepository> userVehicleRepositoryProvider;

  /**
   * Supplies the JwtDecoder passed last.
   */
  public final Provider<JwtDecoder> tokenDecoderProvider;

  public ServiceFactory(ServiceModule module, Provider<DeviceSettings> repositoryProvider,
      Provider<ErrorHandler> authErrorHandlerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<RequestInterceptor> interceptorProvider, Provider<Application> applicationProvider,
      Provider<VehicleModelRepository> vehicleModelRepositoryProvider,
      Provider<UserVehicleRepository> userVehicleRepositoryProvider,
      Provider<JwtDecoder> tokenDecoderProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.authErrorHandlerProvider = authErrorHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.interceptorProvider = interceptorProvider;
    this.applicationProvider = applicationProvider;
    this.vehicleModelRepositoryProvider = vehicleModelRepositoryProvider;
    this.userVehicleRepositoryProvider = userVehicleRepositoryProvider;
    this.tokenDecoderProvider = tokenDecoderProvider;
  }

  @Override
  public MisaRelRemoteRepository get() {
    // Argument order must match the MisaRelRemoteRepository constructor. The two ErrorHandler
    // arguments share a type, so swapping them still compiles.
    return new MisaRelRemoteRepository(repositoryProvider.get(), authErrorHandlerProvider.get(), errorHandlerProvider.get(), interceptorProvider.get(), applicationProvider.get(), vehicleModelRepositoryProvider.get(), userVehicleRepositoryProvider.get(), tokenDecoderProvider.get());
  }
}
