/*
 * Dagger factory that builds a new DeepLinkPresenterImpl on every get call. Each call reads all
 * four providers again, so the link Uri is whatever the Uri provider yields at that moment. The
 * DeviceInfoPoller is fetched and passed in, but the presenter's constructor does not keep it.
 */
package app.deeplink;

import android.net.Uri;

import app.settings2.DeviceInfoPoller;
import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkPresenterFactory implements Factory<Object> {
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<DeviceInfoPoller> deviceInfoPollerProvider;
    public final Provider<DeviceSettings> deviceSettingsProvider;
    public final Provider<Uri> uriProvider;

    @Override
    public Object get() {
        DeviceSettings deviceSettings = this.deviceSettingsProvider.get();
        DeviceInfoPoller deviceInfoPoller = this.deviceInfoPollerProvider.get();
        ApiService apiService = this.apiServiceProvider.get();
        Uri uri = this.uriProvider.get();
        return new DeepLinkPresenterImpl(deviceSettings, deviceInfoPoller, apiService, uri);
    }

    public DeepLinkPresenterFactory(Provider<DeviceSettings> deviceSettingsProvider, Provider<DeviceInfoPoller> deviceInfoPollerProvider, Provider<ApiService> apiServiceProvider, Provider<Uri> uriProvider) {
        this.deviceSettingsProvider = deviceSettingsProvider;
        this.deviceInfoPollerProvider = deviceInfoPollerProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.uriProvider = uriProvider;
    }
}
