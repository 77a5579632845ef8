package app.injection;

import javax.inject.Provider;

public class EvModelsListActivityInjectorFactoryProvider implements Provider {
    public final AppComponent2 component;

    public EvModelsListActivityInjectorFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * Returns a separate factory per call, bound to the component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.EvModelsListActivityInjectorFactory(component.self, null);
    }
}
