/*
 * Returns a new DaggerAppComponent.WXEntrySubcomponentFactory on every get call, built from the
 * held component's self reference followed by null.
 */
package app.injection;

import javax.inject.Provider;

public class WXEntrySubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public WXEntrySubcomponentFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.WXEntrySubcomponentFactory(component.self, null);
    }
}
