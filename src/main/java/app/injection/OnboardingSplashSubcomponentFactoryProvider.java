package app.injection;

import javax.inject.Provider;

public class OnboardingSplashSubcomponentFactoryProvider implements Provider {
    public final AppComponent2.SplashSubcomponent component;

    public OnboardingSplashSubcomponentFactoryProvider(AppComponent2.SplashSubcomponent component) {
        this.component = component;
    }

    /**
     * Uses the splash subcomponent's component and self fields; no factory is shared between
     * calls.
     */
    @Override
    public Object get() {
        return new AppComponent2.OnboardingSplashSubcomponentFactory(component.component, component.self, null);
    }
}
