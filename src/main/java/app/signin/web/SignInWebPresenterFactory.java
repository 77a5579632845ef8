package app.signin.web;

import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInWebPresenterFactory implements Factory {
    public final Provider<DeviceSettings> session;
    public final Provider<ApiService> settings;

    public SignInWebPresenterFactory(Provider<DeviceSettings> session2, Provider<ApiService> settings2) {
        this.session = session2;
        this.settings = settings2;
    }

    @Override
    public Object get() {
        DeviceSettings session2 = this.session.get();
        ApiService settings2 = this.settings.get();
        // Each call builds a new presenter, so view state is never shared between screens.
        return new SignInWebPresenter(session2, settings2);
    }
}
