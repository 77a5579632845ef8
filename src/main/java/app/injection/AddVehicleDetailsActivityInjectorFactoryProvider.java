package app.injection;

import javax.inject.Provider;

public class AddVehicleDetailsActivityInjectorFactoryProvider implements Provider {
    public final AppComponent2 component;

    public AddVehicleDetailsActivityInjectorFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * Returns a new factory on every call, from the component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.AddVehicleDetailsActivityInjectorFactory(component.self, null);
    }
}
