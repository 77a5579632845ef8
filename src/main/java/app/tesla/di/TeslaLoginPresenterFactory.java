/*
 * Dagger factory whose get() builds a new TeslaLoginRepository from the API service and the device
 * settings, reading the API provider first. Nothing is cached, so every call returns a separate
 * instance.
 */
package app.tesla.di;

import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeslaLoginPresenterFactory implements Factory {
    public final Provider<ApiService> repositoryProvider;
    public final Provider<DeviceSettings> settingsProvider;

    public TeslaLoginPresenterFactory(
            Provider<ApiService> repositoryProvider,
            Provider<DeviceSettings> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        ApiService apiService = this.repositoryProvider.get();
        DeviceSettings deviceSettings = this.settingsProvider.get();
        return new TeslaLoginRepository(
                apiService,
                deviceSettings
        );
    }
}
