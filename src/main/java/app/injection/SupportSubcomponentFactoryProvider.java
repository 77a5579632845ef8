package app.injection;

import javax.inject.Provider;

public class SupportSubcomponentFactoryProvider implements Provider {
    public final AppComponent2 component;

    public SupportSubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * A new factory per call, bound to the held component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.SupportSubcomponentFactory(component.self, null);
    }
}
