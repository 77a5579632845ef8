/*
 * Wraps the app's default shared preferences and offers typed getters and setters for the server
 * URL, selected box, test menu and tariff flag. On construction the preferences are filled with
 * the defaults from the preferences XML. getApiUrl chooses between the static ServerSettings
 * override and the stored test server URL, so the stored value only matters while that override is
 * off. User name and email are written to a separate named preferences file.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.renlario.juicenetenterprise.R;

import app.api.v2.ServerSettings;
import app.box.cache.BillingDetails;

public class AppPreferences {

    public SharedPreferences prefs;
    /** The same preferences as prefs, under the name other callers use. */
    public SharedPreferences preferences;

    public AppPreferences(Context context) {
        new Handler();
        // With readAgain false, the XML defaults are written only if they have not been applied
        // before, so values the user has changed are not reset on each construction.
        PreferenceManager.setDefaultValues(context, R.xml.preferences, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        preferences = prefs;
    }

    public String getApiUrl() {
        if (ServerSettings.enabled) {
            return ServerSettings.host != null ? ServerSettings.host : "http://localhost:50508/";
        }
        return getTestServerUrl();
    }

    public String getSelectedBoxId() {
        return prefs.getString("selected.box.id", null);
    }

    public boolean isTestMenuEnabled() {
        return prefs.getBoolean("show.test.menu", false);
    }

    public String getTestServerUrl() {
        return prefs.getString("test.server.value", "https://control-api.example/");
    }

    public final void putPreference(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();

        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Number) {
            // Every number is stored as a long, so a double such as 2.7 is truncated to 2, and an
            // Integer must be read back with getLong rather than getInt.
            editor.putLong(key, ((Number) value).longValue());
        } else if (value instanceof String) {
            editor.putString(key, ((String) value));
        } else if (value == null) {
            editor.remove(key);
        }
        // Types other than Boolean, Number, String and null write nothing, but apply still runs
        // and commits the empty edit in the background.
        editor.apply();
    }

    /**
     * Writes to the separate "misarel_app_preferences" file, not to prefs.
     */
    public void saveUserInfo(BillingDetails profile) {
        BaseApplication.instance.getSharedPreferences("misarel_app_preferences", Context.MODE_PRIVATE)
                .edit()
                .putString("USER_NAME_KEY_HOME", profile.firstName)
                .putString("USER_EMAIL_KEY_HOME", profile.email)
                .apply();
    }

    public void setTestServerEnabled(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean("test.server.enabled", value);
        editor.apply();
    }

    public void setTestServerValue(String value) {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("test.server.value", value);
        editor.apply();
    }

    public boolean isTariffOptimizationEnabled() {
        return prefs.getBoolean("KEY_TARIFF_OPTIMIZATION", false);
    }
}
