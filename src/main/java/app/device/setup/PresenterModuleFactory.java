package app.device.setup;

import android.content.Context;

import app.core.AppPreferences;
import app.box.cache.BoxManager;
import app.settings2.DeviceSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new UserInfoHomePresenterImpl on each get() from freshly resolved
 * providers.
 */
public final class PresenterModuleFactory implements Factory<Object> {
    public final Provider<Context> contextProvider;
    public final Provider<DeviceSettings> presenterProvider;
    public final Provider<AppPreferences> sessionProvider;
    public final Provider<BoxManager> stateProvider;

    @Override
    public Object get() {
        DeviceSettings deviceSettings = this.presenterProvider.get();
        BoxManager boxManager = this.stateProvider.get();
        Context context = this.contextProvider.get();
        AppPreferences appPreferences = this.sessionProvider.get();
        // Arguments follow the constructor's order, not the order the fields are declared in.
        return new UserInfoHomePresenterImpl(deviceSettings, boxManager, context, appPreferences);
    }

    /**
     * Parameter order must match the generated code that calls this constructor.
     */
    public PresenterModuleFactory(Provider<DeviceSettings> provider, Provider<BoxManager> provider2, Provider<Context> provider3, Provider<AppPreferences> provider4) {
        this.presenterProvider = provider;
        this.stateProvider = provider2;
        this.contextProvider = provider3;
        this.sessionProvider = provider4;
    }
}
