package app.injection;

import javax.inject.Provider;

public class CreateAccountActivitySubcomponentFactoryProvider implements Provider {
    public final AppComponent2 component;

    public CreateAccountActivitySubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * A fresh factory per call, built on the held component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.CreateAccountActivitySubcomponentFactory(component.self, null);
    }
}
