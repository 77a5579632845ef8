package app.injection;

import javax.inject.Provider;

public class ChargerFragmentFactoryProvider implements Provider {
    public final AppComponent2.ChargerInjector component;

    public ChargerFragmentFactoryProvider(AppComponent2.ChargerInjector component) {
        this.component = component;
    }

    /**
     * Each call pairs the appComponent and self references in a new factory.
     */
    @Override
    public Object get() {
        return new AppComponent2.ChargerFragmentFactory(component.appComponent, component.self, null);
    }
}
