package app.injection;

import javax.inject.Provider;

public class SettingsMenuFragmentFactoryProvider implements Provider {
    public final AppComponent2.SettingsMenuInjector component;

    public SettingsMenuFragmentFactoryProvider(AppComponent2.SettingsMenuInjector component) {
        this.component = component;
    }

    /**
     * Built from the held injector's appComponent and subcomponent; nothing is cached between
     * calls.
     */
    @Override
    public Object get() {
        return new AppComponent2.SettingsMenuFragmentFactory(component.appComponent, component.subcomponent, null);
    }
}
