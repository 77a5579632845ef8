/*
 * Holds a single view-type constant, fixed at 0 in the static initializer.
 */
package app.chargers.ui.vellenia;

import app.injection.AppComponent;

public final class VelleniaViewTypes implements VelleniaDefaults {
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public VelleniaViewTypes(AppComponent appComponent) {
    }
}
