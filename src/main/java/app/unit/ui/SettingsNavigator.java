/*
 * Completion callback that restarts the application from the fragment's current activity. It casts
 * the application singleton to BaseApplication2, so that instance must be of that type.
 */
package app.unit.ui;

import app.core.BaseApplication;
import app.core.BaseApplication2;
import app.device.add.CompletionCallback;

/**
 * Restarts the app from the unit screen's activity when completed.
 */
public final class SettingsNavigator
        implements CompletionCallback {
    public final UnitFragment fragment;

    public SettingsNavigator(UnitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        ((BaseApplication2) BaseApplication.instance).restartApp(this.fragment.getActivity());
    }
}
