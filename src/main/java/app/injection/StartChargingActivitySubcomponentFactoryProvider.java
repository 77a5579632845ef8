package app.injection;

import javax.inject.Provider;

public class StartChargingActivitySubcomponentFactoryProvider implements Provider {
    public final AppComponent2 component;

    public StartChargingActivitySubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * Every call creates another factory bound to the component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.StartChargingActivitySubcomponentFactory(component.self, null);
    }
}
