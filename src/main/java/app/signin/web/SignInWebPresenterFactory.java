package app.signin.web;

import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInWebPresenterFactory implements Factory {
    public final Provider<DeviceSettings> deviceSettingsProvider;
    public final Provider<ApiService> apiServiceProvider;

    public SignInWebPresenterFactory(Provider<DeviceSettings> session2, Provider<ApiService> settings2) {
        this.deviceSettingsProvider = session2;
        this.apiServiceProvider = settings2;
    }

    @Override
    public Object get() {
        DeviceSettings session2 = this.deviceSettingsProvider.get();
        ApiService settings2 = this.apiServiceProvider.get();
        // Each call builds a new presenter, so view state is never shared between screens.
        return new SignInWebPresenter(session2, settings2);
    }
}
