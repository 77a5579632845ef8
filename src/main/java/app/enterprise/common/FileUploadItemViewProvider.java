/*
 * Dagger factory that builds a new UserCountryResolver from DeviceSettings on each get call,
 * fetching the settings from their provider every time.
 */
package app.enterprise.common;

import app.settings2.DeviceSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUploadItemViewProvider implements Factory {

    public final Provider<DeviceSettings> deviceSettingsProvider;

    @Override
    public final Object get() {
        return new UserCountryResolver(deviceSettingsProvider.get());
    }

    public FileUploadItemViewProvider(Provider<DeviceSettings> deviceSettingsProvider) {
        this.deviceSettingsProvider = deviceSettingsProvider;
    }
}
