package app.injection;

import javax.inject.Provider;

public class ObriZaDetailsFragmentFactoryProvider implements Provider {
    public final AppComponent2.ObriZaNewsDetailsInjector component;

    public ObriZaDetailsFragmentFactoryProvider(AppComponent2.ObriZaNewsDetailsInjector component) {
        this.component = component;
    }

    /**
     * Combines the injector's appComponent and self references; no factory is reused.
     */
    @Override
    public Object get() {
        return new AppComponent2.ObriZaDetailsFragmentFactory(component.appComponent, component.self, null);
    }
}
