/*
 * Returns a new DaggerAppComponent.AppleSignInFragmentSubcomponentFactory on each get call, built
 * from the held SignInWithAppleSubcomponent's outer and self references, with null as the trailing
 * argument.
 */
package app.injection;

import javax.inject.Provider;

public class AppleSignInFragmentSubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent.SignInWithAppleSubcomponent component;

    public AppleSignInFragmentSubcomponentFactoryProvider(DaggerAppComponent.SignInWithAppleSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.AppleSignInFragmentSubcomponentFactory(component.outer, component.self, null);
    }
}
