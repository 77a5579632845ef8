/*
 * Reads the saved control API URL and dashboard URL from a private shared-preferences file. Either
 * getter returns null when no value has been stored for its key.
 */
package app.environment;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.BaseApplication2;

public class PreferencesEnvironmentConfig implements EnvironmentConfig {

    public String getDashboardUrl() {
        return getPreferences().getString("KEY_B2C_DASHBOARD_URL", null);
    }

    public String getControlApiUrl() {
        return getPreferences().getString("KEY_CONTROL_API_URL", null);
    }

    public SharedPreferences getPreferences() {
        // The preferences are fetched through the application instance on every call, so
        // BaseApplication2.instance must be set before either getter runs.
        return BaseApplication2.instance.getSharedPreferences("environment_preference", Context.MODE_PRIVATE);
    }
}
