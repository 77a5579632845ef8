package app.settings;

import app.core.BaseApplication;
import com.app.core.MainApplication;
import app.device.add.UnitSystem;

/**
 * Saves the chosen unit system; the view lifecycle hooks do nothing.
 */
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

    @Override
    public void setMetric(boolean isMetric) {
        Boolean metric = isMetric;
        Float value = MainApplication.floatValue;
        // BaseApplication.instance must be a MainApplication, or the cast throws.
        UnitSystem.savePreference(metric, (MainApplication) BaseApplication.instance);
    }
}
