/*
 * Declares a DEFAULT_VALUE constant of zero and implements ChargingDefaults.
 */
package app.charging.session.vehicle;

import app.misarel.remote.ApiService;

public final class VehicleWidgetModule implements ChargingDefaults {
    public static final int DEFAULT_VALUE = 0;

    public VehicleWidgetModule(ApiService repository) {}
}
