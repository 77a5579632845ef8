package app.qrcode.entry;

import app.misarel.remote.ApiService;
import app.settings2.DeviceSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new ScanPresenter; nothing is cached.
 */
public final class PresenterFactory implements Factory {
    /**
     * apiServiceProvider supplies the ApiService and repositoryProvider supplies the
     * DeviceSettings. They are passed to ScanPresenter in that order.
     */
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<DeviceSettings> repositoryProvider;

    public PresenterFactory(Provider<ApiService> apiServiceProvider, Provider<DeviceSettings> deviceSettingsProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.repositoryProvider = deviceSettingsProvider;
    }

    @Override
    public Object get() {
        return new ScanPresenter(this.apiServiceProvider.get(), this.repositoryProvider.get());
    }
}
