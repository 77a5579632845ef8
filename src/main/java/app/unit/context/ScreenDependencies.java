package app.unit.context;

import android.app.Activity;

import app.box.cache.DeviceInfo;
import app.unit.ui.UnitScreenCallbacks;

/**
 * UnitScreen dependency params.
 */
public class ScreenDependencies {
    public final Activity activity;
    public final UnitScreenCallbacks dependencies;
    public final DeviceInfo drasaTra;

    /**
     * Bundles the activity, callbacks and device info for SideBoxComponent, which accepts a null
     * drasaTra.
     */
    public ScreenDependencies(
        Activity activity,
        UnitScreenCallbacks dependencies,
        DeviceInfo drasaTra
    ) {
        this.activity = activity;
        this.dependencies = dependencies;
        this.drasaTra = drasaTra;
    }
}
