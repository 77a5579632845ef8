/*
 * Holds an app component and nothing else; it has no provision methods. Instances come only from
 * the builder, whose build fails until appComponent has been given.
 */
package app.core.enterprise.tesla.unlink;

import app.injection.AppComponent;

import dagger.internal.Preconditions;

import java.util.Objects;

/**
 * Component of the Tesla unlink widget, built from the app component; it provides nothing of its own.
 */
public final class DaggerUnlinkTeslaAccountComponent {
    private final AppComponent appComponent;

    private DaggerUnlinkTeslaAccountComponent(AppComponent appComponentParam) {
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
            // requireNonNull throws at once on a null argument.
            this.appComponent = Objects.requireNonNull(appComponentParam);
            return this;
        }

        public DaggerUnlinkTeslaAccountComponent build() {
            // This catches a builder whose appComponent was never set, with an error that names
            // AppComponent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerUnlinkTeslaAccountComponent(appComponent);
        }
    }
}
