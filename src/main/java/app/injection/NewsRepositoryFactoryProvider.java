package app.injection;

import javax.inject.Provider;

public class NewsRepositoryFactoryProvider implements Provider {
    public final AppComponent2 component;

    public NewsRepositoryFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * Returns a new factory each call, bound to the component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.NewsRepositoryFactory(component.self, null);
    }
}
