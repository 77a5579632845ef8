/*
 * Creates a new DaggerAppComponent.SignInWithAppleActivitySubcomponentFactory on every get call,
 * passing the held DaggerAppComponent's self reference followed by null as the second argument.
 */
package app.injection;

import javax.inject.Provider;

public class SignInWithAppleActivitySubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public SignInWithAppleActivitySubcomponentFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.SignInWithAppleActivitySubcomponentFactory(component.self, null);
    }
}
