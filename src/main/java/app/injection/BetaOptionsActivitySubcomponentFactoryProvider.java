/*
 * Creates a new DaggerAppComponent.BetaOptionsActivitySubcomponentFactory on every get call,
 * passing the held DaggerAppComponent's self reference followed by null.
 */
package app.injection;

import javax.inject.Provider;

public class BetaOptionsActivitySubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public BetaOptionsActivitySubcomponentFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.BetaOptionsActivitySubcomponentFactory(component.self, null);
    }
}
