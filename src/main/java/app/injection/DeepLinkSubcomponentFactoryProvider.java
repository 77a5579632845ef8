package app.injection;

import javax.inject.Provider;

public class DeepLinkSubcomponentFactoryProvider implements Provider {
    public final AppComponent2.SignInDeepLinkComponent component;

    public DeepLinkSubcomponentFactoryProvider(AppComponent2.SignInDeepLinkComponent component) {
        this.component = component;
    }

    /**
     * Built from the deep link component's appComponent and self references, anew per call.
     */
    @Override
    public Object get() {
        return new AppComponent2.DeepLinkSubcomponentFactory(component.appComponent, component.self, null);
    }
}
