package app.injection;

import javax.inject.Provider;

public class ScannerActivitySubcomponentFactoryProvider implements Provider {
    public final AppComponent2 component;

    public ScannerActivitySubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * Each get builds a new factory bound to the component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.ScannerActivitySubcomponentFactory(component.self, null);
    }
}
