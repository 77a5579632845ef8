package app.injection;

import javax.inject.Provider;

public class TakeLookSubcomponentFactoryProvider implements Provider {
    public final AppComponent2 component;

    public TakeLookSubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * A new factory per call, tied to the component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.TakeLookSubcomponentFactory(component.self, null);
    }
}
