package app.injection;

import javax.inject.Provider;

public class HiddenSsidSubcomponentFactoryProvider implements Provider {
    public final AppComponent2 component;

    public HiddenSsidSubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * New factory on every call, tied to the held component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.HiddenSsidSubcomponentFactory(component.self, null);
    }
}
