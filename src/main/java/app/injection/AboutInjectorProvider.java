package app.injection;

import javax.inject.Provider;

public class AboutInjectorProvider implements Provider {
    public final AppComponent2.ChargerInjector component;

    public AboutInjectorProvider(AppComponent2.ChargerInjector component) {
        this.component = component;
    }

    /**
     * Builds a new injector from this injector's appComponent and self references.
     */
    @Override
    public Object get() {
        return new AppComponent2.AboutInjector(component.appComponent, component.self, null);
    }
}
