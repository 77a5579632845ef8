package app.injection;

import javax.inject.Provider;

public class OnboardingSubcomponentFactoryProvider implements Provider {
    public final AppComponent2.ExperienceSwitcherSubcomponent component;

    public OnboardingSubcomponentFactoryProvider(AppComponent2.ExperienceSwitcherSubcomponent component) {
        this.component = component;
    }

    /**
     * Combines the switcher subcomponent's appComponent and self references; a new factory each
     * call.
     */
    @Override
    public Object get() {
        return new AppComponent2.OnboardingSubcomponentFactory(component.appComponent, component.self, null);
    }
}
