/*
 * Each get call returns a new DaggerAppComponent.SettingsActivitySubcomponentFactory built from
 * the held DaggerAppComponent's self reference followed by null.
 */
package app.injection;

import javax.inject.Provider;

public class SettingsActivitySubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public SettingsActivitySubcomponentFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.SettingsActivitySubcomponentFactory(component.self, null);
    }
}
