/*
 * Returns a new DaggerAppComponent.ObriZaListFragmentFactory on every get call, built from the
 * held ObriZaNewsListInjector's component and injector references, with null as the last argument.
 */
package app.injection;

import javax.inject.Provider;

public class ObriZaListFragmentFactoryProvider implements Provider {
    public final DaggerAppComponent.ObriZaNewsListInjector component;

    public ObriZaListFragmentFactoryProvider(DaggerAppComponent.ObriZaNewsListInjector component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.ObriZaListFragmentFactory(component.component, component.injector, null);
    }
}
