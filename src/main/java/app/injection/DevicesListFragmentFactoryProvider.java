/*
 * Returns a new DaggerAppComponent.DevicesListFragmentFactory on each get call, built from the
 * held DevicesListComponent's component and self references, with null as the final argument.
 */
package app.injection;

import javax.inject.Provider;

public class DevicesListFragmentFactoryProvider implements Provider {
    public final DaggerAppComponent.DevicesListComponent component;

    public DevicesListFragmentFactoryProvider(DaggerAppComponent.DevicesListComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.DevicesListFragmentFactory(component.component, component.self, null);
    }
}
