package app.injection;

import javax.inject.Provider;

public class NotificationSubcomponentFactoryProvider implements Provider {
    public final AppComponent2.SignInWithAppleSubcomponent component;

    public NotificationSubcomponentFactoryProvider(AppComponent2.SignInWithAppleSubcomponent component) {
        this.component = component;
    }

    /**
     * Uses the held subcomponent's outer and self references; each call builds a new factory.
     */
    @Override
    public Object get() {
        return new AppComponent2.NotificationSubcomponentFactory(component.outer, component.self, null);
    }
}
