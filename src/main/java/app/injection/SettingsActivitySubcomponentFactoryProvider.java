package app.injection;

import javax.inject.Provider;

public class SettingsActivitySubcomponentFactoryProvider implements Provider {
    public final AppComponent2 component;

    public SettingsActivitySubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * Each call creates a new factory bound to the component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.SettingsActivitySubcomponentFactory(component.self, null);
    }
}
