/*
 * The providers are read in argument order: the API service first, then the settings inside the
 * constructor call. Nothing is kept between calls, so callers never share an instance.
 */
package app.tesla.vehicles.di;

import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.tesla.login.LoginPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new LoginPresenterImpl from the API service and the settings.
 */
public final class VehicleNamesAdapterFactory implements Factory {
    public final Provider<ApiService> repositoryProvider;
    public final Provider<DeviceSettings> settingsProvider;

    public VehicleNamesAdapterFactory(
            Provider<ApiService> repositoryProvider,
            Provider<DeviceSettings> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        ApiService apiService = this.repositoryProvider.get();
        return new LoginPresenterImpl(
                apiService,
                this.settingsProvider.get()
        );
    }
}
