/*
 * Creates a new DaggerAppComponent.ScannerActivitySubcomponentFactory on each get call from the
 * held component's self reference and null.
 */
package app.injection;

import javax.inject.Provider;

public class ScannerActivitySubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public ScannerActivitySubcomponentFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.ScannerActivitySubcomponentFactory(component.self, null);
    }
}
