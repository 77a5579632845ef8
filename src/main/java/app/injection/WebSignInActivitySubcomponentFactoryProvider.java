/*
 * Creates a new DaggerAppComponent.WebSignInActivitySubcomponentFactory on each get call, passing
 * the held DaggerAppComponent's self reference followed by null.
 */
package app.injection;

import javax.inject.Provider;

public class WebSignInActivitySubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public WebSignInActivitySubcomponentFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.WebSignInActivitySubcomponentFactory(component.self, null);
    }
}
