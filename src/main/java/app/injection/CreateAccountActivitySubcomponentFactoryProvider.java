/*
 * Returns a new DaggerAppComponent.CreateAccountActivitySubcomponentFactory on each get call,
 * passing the held component's self reference followed by null.
 */
package app.injection;

import javax.inject.Provider;

public class CreateAccountActivitySubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public CreateAccountActivitySubcomponentFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.CreateAccountActivitySubcomponentFactory(component.self, null);
    }
}
