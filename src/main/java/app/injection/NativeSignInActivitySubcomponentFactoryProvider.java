/*
 * Returns a new DaggerAppComponent.NativeSignInActivitySubcomponentFactory on every get call,
 * passing the held component's self reference followed by null.
 */
package app.injection;

import javax.inject.Provider;

public class NativeSignInActivitySubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public NativeSignInActivitySubcomponentFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.NativeSignInActivitySubcomponentFactory(component.self, null);
    }
}
