/*
 * Each get call returns a new DaggerAppComponent.HiddenSsidFragmentSubcomponentFactory built from
 * the held HiddenSsidSubcomponent's appComponent and self references, with null as the last
 * argument.
 */
package app.injection;

import javax.inject.Provider;

public class HiddenSsidFragmentFactoryProvider implements Provider {
    public final DaggerAppComponent.HiddenSsidSubcomponent component;

    public HiddenSsidFragmentFactoryProvider(DaggerAppComponent.HiddenSsidSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.HiddenSsidFragmentSubcomponentFactory(component.appComponent, component.self, null);
    }
}
