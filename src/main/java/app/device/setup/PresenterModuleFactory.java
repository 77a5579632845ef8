/*
 * Dagger factory that builds a new UserInfoHomePresenterImpl on every get call. It takes settings,
 * a BoxManager, a Context and app preferences, and reads each provider again per call.
 */
package app.device.setup;

import android.content.Context;

import app.core.AppPreferences;
import app.box.cache.BoxManager;
import app.settings2.DeviceSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModuleFactory implements Factory<Object> {
    public final Provider<Context> contextProvider;
    public final Provider<DeviceSettings> deviceSettingsProvider;
    public final Provider<AppPreferences> appPreferencesProvider;
    public final Provider<BoxManager> boxManagerProvider;

    @Override
    public Object get() {
        DeviceSettings deviceSettings = this.deviceSettingsProvider.get();
        BoxManager boxManager = this.boxManagerProvider.get();
        Context context = this.contextProvider.get();
        AppPreferences appPreferences = this.appPreferencesProvider.get();
        return new UserInfoHomePresenterImpl(deviceSettings, boxManager, context, appPreferences);
    }

    /**
     * The unnamed parameters map in order to settings, box manager, context and preferences, which
     * is also the presenter constructor's order.
     */
    public PresenterModuleFactory(Provider<DeviceSettings> provider, Provider<BoxManager> provider2, Provider<Context> provider3, Provider<AppPreferences> provider4) {
        this.deviceSettingsProvider = provider;
        this.boxManagerProvider = provider2;
        this.contextProvider = provider3;
        this.appPreferencesProvider = provider4;
    }
}
