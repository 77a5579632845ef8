package app.injection;

import javax.inject.Provider;

public class BetaOptionsActivitySubcomponentFactoryProvider implements Provider {
    public final AppComponent2 component;

    public BetaOptionsActivitySubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * Each get yields a new factory bound to the component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.BetaOptionsActivitySubcomponentFactory(component.self, null);
    }
}
