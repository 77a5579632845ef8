/*
 * Returns a new DaggerAppComponent.StationsMapActivityInjectorFactory on each get call, built from
 * the held component's self reference and null.
 */
package app.injection;

import javax.inject.Provider;

public class StationsMapActivityInjectorFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public StationsMapActivityInjectorFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.StationsMapActivityInjectorFactory(component.self, null);
    }
}
