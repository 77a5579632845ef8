package app.injection;

import javax.inject.Provider;

public class ProfileFactoryProvider implements Provider {
    public final AppComponent2 component;

    public ProfileFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * Each get returns a new factory bound to the component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.ProfileFactory(component.self, null);
    }
}
