/*
 * The constructor is private, so the only way in is builder(), then appComponent, then build(),
 * which keeps the given app component.
 */
package app.main.enterprise.charge.charging.details.vehicle;

import app.injection.AppComponent;

import dagger.internal.Preconditions;

import java.util.Objects;

/**
 * Component of the vehicle selection widget, built from the app component; it provides nothing of its own.
 */
public final class DaggerVehicleWidgetComponent {
    private final AppComponent appComponent;

    private DaggerVehicleWidgetComponent(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponentParam) {
            // A null argument throws NullPointerException here, before build is ever reached.
            this.appComponent = Objects.requireNonNull(appComponentParam);
            return this;
        }

        public DaggerVehicleWidgetComponent build() {
            // Throws IllegalStateException when appComponent was never set, instead of building a
            // component without one.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerVehicleWidgetComponent(appComponent);
        }
    }
}
