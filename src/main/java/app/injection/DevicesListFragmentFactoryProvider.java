package app.injection;

import javax.inject.Provider;

public class DevicesListFragmentFactoryProvider implements Provider {
    public final AppComponent2.DevicesListComponent component;

    public DevicesListFragmentFactoryProvider(AppComponent2.DevicesListComponent component) {
        this.component = component;
    }

    /**
     * Passes the held component's component and self fields; a new factory every call.
     */
    @Override
    public Object get() {
        return new AppComponent2.DevicesListFragmentFactory(component.component, component.self, null);
    }
}
