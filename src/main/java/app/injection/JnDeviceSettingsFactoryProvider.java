package app.injection;

import javax.inject.Provider;

public class JnDeviceSettingsFactoryProvider implements Provider {
    public final AppComponent2 component;

    public JnDeviceSettingsFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * A new factory per call, built on the component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.JnDeviceSettingsFactory(component.self, null);
    }
}
