/*
 * Supplies a fresh DaggerAppComponent.AboutInjector on each get call, built from the held
 * ChargerInjector's appComponent and self references, with null as the last argument.
 */
package app.injection;

import javax.inject.Provider;

public class AboutInjectorProvider implements Provider {
    public final DaggerAppComponent.ChargerInjector component;

    public AboutInjectorProvider(DaggerAppComponent.ChargerInjector component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.AboutInjector(component.appComponent, component.self, null);
    }
}
