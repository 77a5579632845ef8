/*
 * Each get call builds a new DaggerAppComponent.EvModelsListFragmentInjectorFactory from the held
 * EvModelsListComponent's appComponent and self references, with null as the final constructor
 * argument.
 */
package app.injection;

import javax.inject.Provider;

public class EvModelsListFragmentInjectorFactoryProvider implements Provider {
    public final DaggerAppComponent.EvModelsListComponent component;

    public EvModelsListFragmentInjectorFactoryProvider(DaggerAppComponent.EvModelsListComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.EvModelsListFragmentInjectorFactory(component.appComponent, component.self, null);
    }
}
