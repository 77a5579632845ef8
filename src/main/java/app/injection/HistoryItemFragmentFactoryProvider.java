package app.injection;

import javax.inject.Provider;

public class HistoryItemFragmentFactoryProvider implements Provider {
    public final AppComponent2.HistoryItemDetailsSubcomponent component;

    public HistoryItemFragmentFactoryProvider(AppComponent2.HistoryItemDetailsSubcomponent component) {
        this.component = component;
    }

    /**
     * Built from the history details subcomponent's appComponent and self references, anew each
     * call.
     */
    @Override
    public Object get() {
        return new AppComponent2.HistoryItemFragmentFactory(component.appComponent, component.self, null);
    }
}
