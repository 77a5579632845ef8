package app.injection;

import javax.inject.Provider;

public class SettingsMenuFactoryProvider implements Provider {
    public final AppComponent2 component;

    public SettingsMenuFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * Each call creates a new factory tied to the held component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.SettingsMenuFactory(component.self, null);
    }
}
