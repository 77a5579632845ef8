package app.injection;

import javax.inject.Provider;

public class WlanSetupSubcomponentFactoryProvider implements Provider {
    public final AppComponent2 component;

    public WlanSetupSubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * A fresh factory on every call, tied to the component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.WlanSetupSubcomponentFactory(component.self, null);
    }
}
