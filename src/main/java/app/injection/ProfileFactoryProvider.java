/*
 * Each get call returns a new DaggerAppComponent.ProfileFactory built from the held component's
 * self reference and null.
 */
package app.injection;

import javax.inject.Provider;

public class ProfileFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public ProfileFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.ProfileFactory(component.self, null);
    }
}
