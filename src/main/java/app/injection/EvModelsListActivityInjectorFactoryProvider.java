/*
 * Creates a new DaggerAppComponent.EvModelsListActivityInjectorFactory on every get call, passing
 * the held DaggerAppComponent's self reference followed by null.
 */
package app.injection;

import javax.inject.Provider;

public class EvModelsListActivityInjectorFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public EvModelsListActivityInjectorFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.EvModelsListActivityInjectorFactory(component.self, null);
    }
}
