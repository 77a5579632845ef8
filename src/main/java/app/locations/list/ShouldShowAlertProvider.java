/*
 * Dagger factory reading the SHOULD_SHOW_ADD_VEHICLE_ALERT boolean from the locations activity's
 * intent, false when the extra is absent.
 */
package app.locations.list;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShouldShowAlertProvider implements Factory<Boolean> {

    public final Provider<LocationsActivity> activityProvider;

    public ShouldShowAlertProvider(Provider<LocationsActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Boolean get() {
        return activityProvider.get().getIntent().getBooleanExtra("SHOULD_SHOW_ADD_VEHICLE_ALERT", false);
    }
}
