/*
 * Each get call returns a new DaggerAppComponent.DevicesListFactory made from the held component's
 * self reference and null.
 */
package app.injection;

import javax.inject.Provider;

public class DevicesListFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public DevicesListFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.DevicesListFactory(component.self, null);
    }
}
