/*
 * Dagger factory that picks one of two settings menu presenter implementations on every get, based
 * on two flags read from device settings, and passes both the settings and the box manager to
 * whichever it builds. Its declared type is Object so that either implementation can be returned.
 */
package app.arch.list;

import app.box.cache.BoxManager;
import app.settings2.DeviceSettings;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

public final class ListPresenterFactory implements Factory<Object> {
    public final BaseHolder holder;
    public final Provider<DeviceSettings> repository;
    public final Provider<BoxManager> boxManagerProvider;

    public ListPresenterFactory(BaseHolder holder, Provider<DeviceSettings> provider, Provider<BoxManager> provider2) {
        this.holder = holder;
        this.repository = provider;
        this.boxManagerProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        BaseHolder baseHolder = this.holder;
        DeviceSettings deviceSettings = this.repository.get();
        BoxManager boxManager = this.boxManagerProvider.get();
        // Fails with NullPointerException when the factory was built with a null holder, even
        // though both dependencies have already been fetched.
        Objects.requireNonNull(baseHolder);
        // Both flags must be true for the alternate menu; for example, allowed true and enabled
        // false yields SettingsMenuPresenterImpl.
        return (deviceSettings.isAlternateMenuAllowed() && deviceSettings.isAlternateMenuEnabled()) ? new AlternateSettingsMenuPresenterImpl(deviceSettings, boxManager) : new SettingsMenuPresenterImpl(deviceSettings, boxManager);
    }
}
