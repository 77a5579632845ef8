package app.injection;

import javax.inject.Provider;

public class ResetPasswordActivitySubcomponentFactoryProvider implements Provider {
    public final AppComponent2 component;

    public ResetPasswordActivitySubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * A new factory per call, created from the held component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.ResetPasswordActivitySubcomponentFactory(component.self, null);
    }
}
