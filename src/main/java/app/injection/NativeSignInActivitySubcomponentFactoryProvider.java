package app.injection;

import javax.inject.Provider;

public class NativeSignInActivitySubcomponentFactoryProvider implements Provider {
    public final AppComponent2 component;

    public NativeSignInActivitySubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * Every call creates a separate factory bound to the component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.NativeSignInActivitySubcomponentFactory(component.self, null);
    }
}
