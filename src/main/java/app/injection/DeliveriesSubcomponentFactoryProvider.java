/*
 * Returns a new DaggerAppComponent.DeliveriesSubcomponentFactory on every get call, built from the
 * held component's self reference and null.
 */
package app.injection;

import javax.inject.Provider;

public class DeliveriesSubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public DeliveriesSubcomponentFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.DeliveriesSubcomponentFactory(component.self, null);
    }
}
