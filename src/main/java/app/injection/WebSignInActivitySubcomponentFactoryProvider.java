package app.injection;

import javax.inject.Provider;

public class WebSignInActivitySubcomponentFactoryProvider implements Provider {
    public final AppComponent2 component;

    public WebSignInActivitySubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * Each call returns a new factory tied to the component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.WebSignInActivitySubcomponentFactory(component.self, null);
    }
}
