/*
 * Each get call returns a new DaggerAppComponent.DeepLinkSubcomponentFactory built from the held
 * SignInDeepLinkComponent's appComponent and self references, with null passed as the last
 * argument.
 */
package app.injection;

import javax.inject.Provider;

public class DeepLinkSubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent.SignInDeepLinkComponent component;

    public DeepLinkSubcomponentFactoryProvider(DaggerAppComponent.SignInDeepLinkComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.DeepLinkSubcomponentFactory(component.appComponent, component.self, null);
    }
}
