/*
 * Each get call returns a new DaggerAppComponent.JnDeviceSettingsFactory built from the held
 * component's self reference and null.
 */
package app.injection;

import javax.inject.Provider;

public class JnDeviceSettingsFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public JnDeviceSettingsFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.JnDeviceSettingsFactory(component.self, null);
    }
}
