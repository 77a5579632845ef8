package app.injection;

import javax.inject.Provider;

public class SignInWithAppleActivitySubcomponentFactoryProvider implements Provider {
    public final AppComponent2 component;

    public SignInWithAppleActivitySubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * A separate factory per call, bound to the held component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.SignInWithAppleActivitySubcomponentFactory(component.self, null);
    }
}
