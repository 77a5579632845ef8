package app.injection;

import javax.inject.Provider;

public class FeedbackFragmentFactoryProvider implements Provider {
    public final AppComponent2.FeedbackInjector component;

    public FeedbackFragmentFactoryProvider(AppComponent2.FeedbackInjector component) {
        this.component = component;
    }

    /**
     * Pairs the feedback injector's appComponent and self references in a new factory.
     */
    @Override
    public Object get() {
        return new AppComponent2.FeedbackFragmentFactory(component.appComponent, component.self, null);
    }
}
