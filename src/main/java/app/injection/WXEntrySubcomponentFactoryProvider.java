package app.injection;

import javax.inject.Provider;

public class WXEntrySubcomponentFactoryProvider implements Provider {
    public final AppComponent2 component;

    public WXEntrySubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * Creates a fresh factory on each call from the component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.WXEntrySubcomponentFactory(component.self, null);
    }
}
