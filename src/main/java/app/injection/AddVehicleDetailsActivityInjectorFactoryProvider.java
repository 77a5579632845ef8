/*
 * Creates a new DaggerAppComponent.AddVehicleDetailsActivityInjectorFactory on every get call,
 * passing the held component's self reference and null as the constructor arguments.
 */
package app.injection;

import javax.inject.Provider;

public class AddVehicleDetailsActivityInjectorFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public AddVehicleDetailsActivityInjectorFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.AddVehicleDetailsActivityInjectorFactory(component.self, null);
    }
}
