/*
 * Dagger factory that creates a new options presenter on every get from three injected
 * dependencies: an Android context, device settings and log support. No instance is kept, so any
 * reuse depends on how the caller scopes the result.
 */
package app.arch.detail;

import android.content.Context;

import app.settings2.DeviceSettings;
import app.support.log.LogSupport;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DetailViewModelFactory implements Factory<OptionsPresenterImpl> {
    public final Provider<Context> context;
    public final Provider<DeviceSettings> repository;
    public final Provider<LogSupport> logSupportProvider;

    public DetailViewModelFactory(Provider<Context> provider, Provider<DeviceSettings> provider2, Provider<LogSupport> provider3) {
        this.context = provider;
        this.repository = provider2;
        this.logSupportProvider = provider3;
    }

    @Override // javax.inject.Provider
    public OptionsPresenterImpl get() {
        // All three providers are queried on each get, in the order context, settings, log
        // support, before the constructor runs.
        Context context2 = this.context.get();
        DeviceSettings deviceSettings = this.repository.get();
        LogSupport logSupport = this.logSupportProvider.get();
        return new OptionsPresenterImpl(context2, deviceSettings, logSupport);
    }
}
