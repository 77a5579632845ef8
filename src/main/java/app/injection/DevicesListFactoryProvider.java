package app.injection;

import javax.inject.Provider;

public class DevicesListFactoryProvider implements Provider {
    public final AppComponent2 component;

    public DevicesListFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * Each call yields a new factory bound to the component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.DevicesListFactory(component.self, null);
    }
}
