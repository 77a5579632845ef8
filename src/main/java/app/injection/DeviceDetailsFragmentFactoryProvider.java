package app.injection;

import javax.inject.Provider;

public class DeviceDetailsFragmentFactoryProvider implements Provider {
    public final AppComponent2.ChargerInjector component;

    public DeviceDetailsFragmentFactoryProvider(AppComponent2.ChargerInjector component) {
        this.component = component;
    }

    /**
     * Built from the injector's appComponent and self references, anew on each call.
     */
    @Override
    public Object get() {
        return new AppComponent2.DeviceDetailsFragmentFactory(component.appComponent, component.self, null);
    }
}
