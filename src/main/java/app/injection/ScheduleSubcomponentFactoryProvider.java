package app.injection;

import javax.inject.Provider;

public class ScheduleSubcomponentFactoryProvider implements Provider {
    public final AppComponent2 component;

    public ScheduleSubcomponentFactoryProvider(AppComponent2 component) {
        this.component = component;
    }

    /**
     * Each call returns a new factory bound to the component's self reference.
     */
    @Override
    public Object get() {
        return new AppComponent2.ScheduleSubcomponentFactory(component.self, null);
    }
}
