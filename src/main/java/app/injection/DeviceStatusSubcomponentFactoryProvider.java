/*
 * Builds a new DaggerAppComponent.DeviceStatusSubcomponentFactory on each get call from the held
 * ActivityInjectorComponent's app and self references, passing null as the third argument.
 */
package app.injection;

import javax.inject.Provider;

public class DeviceStatusSubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent.ActivityInjectorComponent component;

    public DeviceStatusSubcomponentFactoryProvider(DaggerAppComponent.ActivityInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.DeviceStatusSubcomponentFactory(component.app, component.self, null);
    }
}
