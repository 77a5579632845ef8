/*
 * Returns a new DaggerAppComponent.EvParametersFragmentInjectorFactory on every get call, built
 * from the held EvParametersComponent's component and self references, with null as the final
 * constructor argument.
 */
package app.injection;

import javax.inject.Provider;

public class EvParametersFragmentInjectorFactoryProvider implements Provider {
    public final DaggerAppComponent.EvParametersComponent component;

    public EvParametersFragmentInjectorFactoryProvider(DaggerAppComponent.EvParametersComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.EvParametersFragmentInjectorFactory(component.component, component.self, null);
    }
}
