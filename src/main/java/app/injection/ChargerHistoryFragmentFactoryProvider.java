/*
 * Each get call builds a new DaggerAppComponent.ChargerHistoryFragmentFactory from the held
 * ChargerInjector's appComponent and self references, with null as the last argument.
 */
package app.injection;

import javax.inject.Provider;

public class ChargerHistoryFragmentFactoryProvider implements Provider {
    public final DaggerAppComponent.ChargerInjector component;

    public ChargerHistoryFragmentFactoryProvider(DaggerAppComponent.ChargerInjector component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.ChargerHistoryFragmentFactory(component.appComponent, component.self, null);
    }
}
