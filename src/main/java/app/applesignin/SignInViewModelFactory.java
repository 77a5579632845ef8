package app.applesignin;

import app.settings2.DeviceSettings;
import app.cache.JwtDecoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModelFactory implements Factory {
    public final Provider<DeviceSettings> repository;
    public final Provider<JwtDecoder> jwtDecoderProvider;

    public SignInViewModelFactory(Provider<DeviceSettings> repository2, Provider<JwtDecoder> helper2) {
        this.repository = repository2;
        this.jwtDecoderProvider = helper2;
    }

    @Override
    public Object get() {
        DeviceSettings repository2 = this.repository.get();
        JwtDecoder helper2 = this.jwtDecoderProvider.get();
        // Builds a new AppleSignInPresenterImpl on every call from the current DeviceSettings and
        // JwtDecoder. Nothing is cached here.
        return new AppleSignInPresenterImpl(repository2, helper2);
    }
}
