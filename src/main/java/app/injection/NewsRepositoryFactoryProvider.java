package app.injection;

import javax.inject.Provider;

public class NewsRepositoryFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public NewsRepositoryFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    /**
     * Returns a new factory each call, bound to the component's self reference.
     */
    @Override
    public Object get() {
        return new DaggerAppComponent.NewsRepositoryFactory(component.self, null);
    }
}
