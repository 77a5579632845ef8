/*
 * Creates a new DaggerAppComponent.ObriZaNewsListSubcomponentFactory on each get call from the
 * held component's self reference and null.
 */
package app.injection;

import javax.inject.Provider;

public class ObriZaNewsListSubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public ObriZaNewsListSubcomponentFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.ObriZaNewsListSubcomponentFactory(component.self, null);
    }
}
