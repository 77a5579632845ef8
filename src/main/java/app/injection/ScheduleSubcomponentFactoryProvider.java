package app.injection;

import javax.inject.Provider;

public class ScheduleSubcomponentFactoryProvider implements Provider {
    public final DaggerAppComponent component;

    public ScheduleSubcomponentFactoryProvider(DaggerAppComponent component) {
        this.component = component;
    }

    /**
     * Each call returns a new factory bound to the component's self reference.
     */
    @Override
    public Object get() {
        return new DaggerAppComponent.ScheduleSubcomponentFactory(component.self, null);
    }
}
