/*
 * Each get call returns a new DaggerAppComponent.TakeLookSubcomponentFactory built from the held
 * DaggerAppComponent's self reference and null.
 */
package app.injection;

import javax.inject.Provider;

public class TakeLookSubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public TakeLookSubcomponentFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.TakeLookSubcomponentFactory(component.self, null);
    }
}
