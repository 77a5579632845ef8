package app.injection;

import javax.inject.Provider;

public class DeviceStatusSubcomponentFactoryProvider implements Provider {
    public final AppComponent2.ActivityInjectorComponent component;

    public DeviceStatusSubcomponentFactoryProvider(AppComponent2.ActivityInjectorComponent component) {
        this.component = component;
    }

    /**
     * Passes the held component's app and self references; each call creates a new factory.
     */
    @Override
    public Object get() {
        return new AppComponent2.DeviceStatusSubcomponentFactory(component.app, component.self, null);
    }
}
