package app.injection;

import javax.inject.Provider;

public class EvModelsListFragmentInjectorFactoryProvider implements Provider {
    public final AppComponent2.EvModelsListComponent component;

    public EvModelsListFragmentInjectorFactoryProvider(AppComponent2.EvModelsListComponent component) {
        this.component = component;
    }

    /**
     * Built from the models list component's appComponent and self references, anew per call.
     */
    @Override
    public Object get() {
        return new AppComponent2.EvModelsListFragmentInjectorFactory(component.appComponent, component.self, null);
    }
}
