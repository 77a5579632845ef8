/*
 * Returns a new DaggerAppComponent.SettingsMenuFactory on every get call, built from the held
 * component's self reference and null.
 */
package app.injection;

import javax.inject.Provider;

public class SettingsMenuFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public SettingsMenuFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.SettingsMenuFactory(component.self, null);
    }
}
