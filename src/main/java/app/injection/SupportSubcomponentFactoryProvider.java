/*
 * Creates a new DaggerAppComponent.SupportSubcomponentFactory on every get call from the held
 * component's self reference followed by null.
 */
package app.injection;

import javax.inject.Provider;

public class SupportSubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public SupportSubcomponentFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.SupportSubcomponentFactory(component.self, null);
    }
}
