/*
 * Persists the unit choice made on the settings screen. The stored view is not used by the methods
 * shown, and takeView and dropView do nothing.
 */
package app.settings;

import app.core.BaseApplication;
import app.core.BaseApplication2;
import app.device.add.UnitSystem;

public class UnitsPresenterImpl implements UnitsPresenter {
    public SettingsView view;

    public UnitsPresenterImpl(SettingsView view) {
        this.view = view;
    }

    @Override
    public void takeView(Object view) {
    }

    @Override
    public void dropView() {
    }

    /**
     * Boxes the flag and hands it to UnitSystem.savePreference together with the application
     * instance, which does the storing.
     */
    @Override
    public void setMetric(boolean isMetric) {
        Boolean metric = isMetric;
        Float value = BaseApplication2.TABLET_ASPECT_LIMIT;
        // BaseApplication.instance must be a BaseApplication2, or the cast throws.
        UnitSystem.savePreference(metric, BaseApplication.instance);
    }
}
