/*
 * Dagger factory that returns a new LoginPresenterImpl on every get(), built from the API service
 * and device settings providers, read in that order. VehicleNamesAdapterFactory builds the same
 * type from the same two inputs.
 */
package app.tesla.login;

import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory {
    public final Provider<ApiService> repositoryProvider;
    public final Provider<DeviceSettings> settingsProvider;

    public LoginPresenterFactory(
            Provider<ApiService> repositoryProvider,
            Provider<DeviceSettings> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        ApiService apiService = this.repositoryProvider.get();
        DeviceSettings deviceSettings = this.settingsProvider.get();

        return new LoginPresenterImpl(
                apiService,
                deviceSettings
        );
    }
}
