/*
 * Returns a new DaggerAppComponent.UserInfoHomeFragmentFactory on every get call, built from the
 * held ChargerInjector's appComponent and self references, with null as the final argument.
 */
package app.injection;

import javax.inject.Provider;

public class UserInfoHomeFragmentFactoryProvider implements Provider {
    public final DaggerAppComponent.ChargerInjector component;

    public UserInfoHomeFragmentFactoryProvider(DaggerAppComponent.ChargerInjector component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.UserInfoHomeFragmentFactory(component.appComponent, component.self, null);
    }
}
