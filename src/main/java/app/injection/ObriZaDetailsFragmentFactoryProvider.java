/*
 * Each get call builds a new DaggerAppComponent.ObriZaDetailsFragmentFactory from the held
 * ObriZaNewsDetailsInjector's appComponent and self references, with null as the last argument.
 */
package app.injection;

import javax.inject.Provider;

public class ObriZaDetailsFragmentFactoryProvider implements Provider {
    public final DaggerAppComponent.ObriZaNewsDetailsInjector component;

    public ObriZaDetailsFragmentFactoryProvider(DaggerAppComponent.ObriZaNewsDetailsInjector component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.ObriZaDetailsFragmentFactory(component.appComponent, component.self, null);
    }
}
