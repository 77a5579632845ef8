/*
 * Builds a new DaggerAppComponent.SettingsMenuFragmentFactory on each get call from the held
 * SettingsMenuInjector's appComponent and subcomponent references, with null passed as the third
 * argument.
 */
package app.injection;

import javax.inject.Provider;

public class SettingsMenuFragmentFactoryProvider implements Provider {
    public final DaggerAppComponent.SettingsMenuInjector component;

    public SettingsMenuFragmentFactoryProvider(DaggerAppComponent.SettingsMenuInjector component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.SettingsMenuFragmentFactory(component.appComponent, component.subcomponent, null);
    }
}
