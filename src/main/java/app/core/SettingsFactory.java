package app.core;

import app.settings2.DeviceSettings;
import app.settings2.SharedPrefsAppSettings;

import com.renlario.juicenetenterprise.services.db.VehicleModelsDB;

/**
 * Creates the user settings over the application's preferences and its vehicle database.
 */
public final class SettingsFactory {

    public static DeviceSettings createSettings() {
        return new SharedPrefsAppSettings(BaseApplication.instance,
                VehicleModelsDB.Companion.getInstance(BaseApplication.instance).userVehicleDao());
    }
}
