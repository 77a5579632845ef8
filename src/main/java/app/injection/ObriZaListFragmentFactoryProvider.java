package app.injection;

import javax.inject.Provider;

public class ObriZaListFragmentFactoryProvider implements Provider {
    public final AppComponent2.ObriZaNewsListInjector component;

    public ObriZaListFragmentFactoryProvider(AppComponent2.ObriZaNewsListInjector component) {
        this.component = component;
    }

    /**
     * Uses the held injector's component and injector fields; each call builds a new factory.
     */
    @Override
    public Object get() {
        return new AppComponent2.ObriZaListFragmentFactory(component.component, component.injector, null);
    }
}
