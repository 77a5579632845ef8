/*
 * Returns a new DaggerAppComponent.ResetPasswordActivitySubcomponentFactory on every get call,
 * passing the held component's self reference followed by null.
 */
package app.injection;

import javax.inject.Provider;

public class ResetPasswordActivitySubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public ResetPasswordActivitySubcomponentFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.ResetPasswordActivitySubcomponentFactory(component.self, null);
    }
}
