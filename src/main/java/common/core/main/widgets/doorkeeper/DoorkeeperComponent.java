package common.core.main.widgets.doorkeeper;

import app.injection.AppComponent;

import java.util.Objects;

/**
 * Component of the widgets that send a signed-out user to sign in, built from the app component.
 */
public final class DoorkeeperComponent {
    public final AppComponent appComponent;

    private DoorkeeperComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static DoorkeeperComponent create(AppComponent appComponent) {
        return new DoorkeeperComponent(Objects.requireNonNull(appComponent));
    }
}
