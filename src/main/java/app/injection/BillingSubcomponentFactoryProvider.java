package app.injection;

import javax.inject.Provider;

public class BillingSubcomponentFactoryProvider implements Provider {
    public final AppComponent2 component;

    public BillingSubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * Returns a fresh factory per call from the component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.BillingSubcomponentFactory(component.self, null);
    }
}
