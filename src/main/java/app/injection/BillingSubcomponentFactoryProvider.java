/*
 * Each get call returns a new DaggerAppComponent.BillingSubcomponentFactory made from the held
 * component's self reference and null.
 */
package app.injection;

import javax.inject.Provider;

public class BillingSubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public BillingSubcomponentFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.BillingSubcomponentFactory(component.self, null);
    }
}
