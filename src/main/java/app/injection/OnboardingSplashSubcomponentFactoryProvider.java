/*
 * Each get call returns a new DaggerAppComponent.OnboardingSplashSubcomponentFactory built from
 * the held SplashSubcomponent's component and self references, with null as the last argument.
 */
package app.injection;

import javax.inject.Provider;

public class OnboardingSplashSubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent.SplashSubcomponent component;

    public OnboardingSplashSubcomponentFactoryProvider(DaggerAppComponent.SplashSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.OnboardingSplashSubcomponentFactory(component.component, component.self, null);
    }
}
