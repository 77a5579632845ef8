/*
 * Returns a new DaggerAppComponent.OnboardingSubcomponentFactory on every get call, built from the
 * held ExperienceSwitcherSubcomponent's appComponent and self references, with null as the final
 * argument.
 */
package app.injection;

import javax.inject.Provider;

public class OnboardingSubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent.ExperienceSwitcherSubcomponent component;

    public OnboardingSubcomponentFactoryProvider(DaggerAppComponent.ExperienceSwitcherSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.OnboardingSubcomponentFactory(component.appComponent, component.self, null);
    }
}
