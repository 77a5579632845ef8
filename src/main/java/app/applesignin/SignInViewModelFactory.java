/*
 * Dagger factory that builds an AppleSignInPresenterImpl from the device settings and JWT decoder
 * supplied by its two providers, asking each provider once per get call.
 */
package app.applesignin;

import app.settings2.DeviceSettings;
import app.cache.JwtDecoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModelFactory implements Factory {
    public final Provider<DeviceSettings> repository;
    public final Provider<JwtDecoder> jwtDecoderProvider;

    public SignInViewModelFactory(Provider<DeviceSettings> deviceSettingsProvider, Provider<JwtDecoder> jwtDecoderProvider) {
        this.repository = deviceSettingsProvider;
        this.jwtDecoderProvider = jwtDecoderProvider;
    }

    @Override
    public Object get() {
        // The field named repository holds the DeviceSettings provider; its value goes first to
        // the presenter constructor.
        DeviceSettings deviceSettings = this.repository.get();
        JwtDecoder jwtDecoder = this.jwtDecoderProvider.get();
        return new AppleSignInPresenterImpl(deviceSettings, jwtDecoder);
    }
}
