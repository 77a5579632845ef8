package app.injection;

import javax.inject.Provider;

public class StationsMapActivityInjectorFactoryProvider implements Provider {
    public final AppComponent2 component;

    public StationsMapActivityInjectorFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * Each get builds another factory bound to the held component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.StationsMapActivityInjectorFactory(component.self, null);
    }
}
