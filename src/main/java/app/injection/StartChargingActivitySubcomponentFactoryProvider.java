/*
 * Each get call returns a new DaggerAppComponent.StartChargingActivitySubcomponentFactory built
 * from the held DaggerAppComponent's self reference followed by null.
 */
package app.injection;

import javax.inject.Provider;

public class StartChargingActivitySubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public StartChargingActivitySubcomponentFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.StartChargingActivitySubcomponentFactory(component.self, null);
    }
}
