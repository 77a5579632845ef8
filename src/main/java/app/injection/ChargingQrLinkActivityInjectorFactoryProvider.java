/*
 * Creates a new DaggerAppComponent.ChargingQrLinkActivityInjectorFactory on every get call,
 * passing the held DaggerAppComponent's self reference followed by null.
 */
package app.injection;

import javax.inject.Provider;

public class ChargingQrLinkActivityInjectorFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public ChargingQrLinkActivityInjectorFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.ChargingQrLinkActivityInjectorFactory(component.self, null);
    }
}
