/*
 * Each get call returns a new DaggerAppComponent.WlanSetupSubcomponentFactory built from the held
 * DaggerAppComponent's self reference and null.
 */
package app.injection;

import javax.inject.Provider;

public class WlanSetupSubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public WlanSetupSubcomponentFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.WlanSetupSubcomponentFactory(component.self, null);
    }
}
