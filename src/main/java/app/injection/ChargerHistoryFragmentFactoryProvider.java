package app.injection;

import javax.inject.Provider;

public class ChargerHistoryFragmentFactoryProvider implements Provider {
    public final AppComponent2.ChargerInjector component;

    public ChargerHistoryFragmentFactoryProvider(AppComponent2.ChargerInjector component) {
        this.component = component;
    }

    /**
     * Takes the injector's appComponent and self references; one new factory per call.
     */
    @Override
    public Object get() {
        return new AppComponent2.ChargerHistoryFragmentFactory(component.appComponent, component.self, null);
    }
}
