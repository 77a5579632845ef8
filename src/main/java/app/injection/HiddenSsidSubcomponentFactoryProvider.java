/*
 * Returns a new DaggerAppComponent.HiddenSsidSubcomponentFactory on every get call, built from the
 * held DaggerAppComponent's self reference followed by null.
 */
package app.injection;

import javax.inject.Provider;

public class HiddenSsidSubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public HiddenSsidSubcomponentFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.HiddenSsidSubcomponentFactory(component.self, null);
    }
}
