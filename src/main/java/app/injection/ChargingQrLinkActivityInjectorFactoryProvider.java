package app.injection;

import javax.inject.Provider;

public class ChargingQrLinkActivityInjectorFactoryProvider implements Provider {
    public final AppComponent2 component;

    public ChargingQrLinkActivityInjectorFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * Creates a new factory per call from the held component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.ChargingQrLinkActivityInjectorFactory(component.self, null);
    }
}
