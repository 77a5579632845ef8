/*
 * Creates a fresh DaggerAppComponent.FeedbackFragmentFactory on each get call from the held
 * FeedbackInjector's appComponent and self references, with null as the last argument.
 */
package app.injection;

import javax.inject.Provider;

public class FeedbackFragmentFactoryProvider implements Provider {
    public final DaggerAppComponent.FeedbackInjector component;

    public FeedbackFragmentFactoryProvider(DaggerAppComponent.FeedbackInjector component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.FeedbackFragmentFactory(component.appComponent, component.self, null);
    }
}
