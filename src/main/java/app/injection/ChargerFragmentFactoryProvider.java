/*
 * Returns a fresh DaggerAppComponent.ChargerFragmentFactory on every get call, passing the held
 * ChargerInjector's appComponent and self references plus null.
 */
package app.injection;

import javax.inject.Provider;

public class ChargerFragmentFactoryProvider implements Provider {
    public final DaggerAppComponent.ChargerInjector component;

    public ChargerFragmentFactoryProvider(DaggerAppComponent.ChargerInjector component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.ChargerFragmentFactory(component.appComponent, component.self, null);
    }
}
