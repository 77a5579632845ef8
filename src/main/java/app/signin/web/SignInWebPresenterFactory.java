/*
 * Dagger factory that creates a new SignInWebPresenter on each get call from the device settings
 * and API service providers, so view attachment is held separately by each presenter it returns.
 */
package app.signin.web;

import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInWebPresenterFactory implements Factory {
    public final Provider<DeviceSettings> deviceSettingsProvider;
    public final Provider<ApiService> apiServiceProvider;

    public SignInWebPresenterFactory(Provider<DeviceSettings> deviceSettingsProvider, Provider<ApiService> apiServiceProvider) {
        this.deviceSettingsProvider = deviceSettingsProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public Object get() {
        DeviceSettings deviceSettings = this.deviceSettingsProvider.get();
        ApiService apiService = this.apiServiceProvider.get();
        return new SignInWebPresenter(deviceSettings, apiService);
    }
}
