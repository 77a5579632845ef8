package app.injection;

import javax.inject.Provider;

public class EvParametersFragmentInjectorFactoryProvider implements Provider {
    public final AppComponent2.EvParametersComponent component;

    public EvParametersFragmentInjectorFactoryProvider(AppComponent2.EvParametersComponent component) {
        this.component = component;
    }

    /**
     * Passes the parameters component's component and self fields; a new factory each call.
     */
    @Override
    public Object get() {
        return new AppComponent2.EvParametersFragmentInjectorFactory(component.component, component.self, null);
    }
}
