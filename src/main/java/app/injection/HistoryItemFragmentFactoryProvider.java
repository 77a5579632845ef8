/*
 * Creates a new DaggerAppComponent.HistoryItemFragmentFactory on each get call from the held
 * HistoryItemDetailsSubcomponent's appComponent and self references, with null as the third
 * argument.
 */
package app.injection;

import javax.inject.Provider;

public class HistoryItemFragmentFactoryProvider implements Provider {
    public final DaggerAppComponent.HistoryItemDetailsSubcomponent component;

    public HistoryItemFragmentFactoryProvider(DaggerAppComponent.HistoryItemDetailsSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAppComponent.HistoryItemFragmentFactory(component.appComponent, component.self, null);
    }
}
