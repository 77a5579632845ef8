/*
 * Process-wide WifiSetupManager that also reads saved Wi-Fi credentials from private preferences
 * and can hand off to manual setup. The first getInstance call builds it and registers it as
 * WlanManager.connector; every later call returns that same object and ignores its context
 * argument.
 */
package app.wifisetup.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;

import app.text.escape.WifiSetupManager;
import app.text.escape.WlanManager;

import com.renlario.wifisetup.ManualSetupActivity;
import com.google.gson.Gson;

public class WifiCredentialStore extends WifiSetupManager {
    public static WifiCredentialStore instance;
    public static Location lastLocation;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public Gson gson = new Gson();

    public WifiCredentialStore(Context context) {
        super();
        WlanManager.getInstance(context);
        // The same "WIFI_CREDENTIAL" string names both the preferences file and the key read in
        // loadCredentials.
        prefs = context.getSharedPreferences("WIFI_CREDENTIAL", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static WifiCredentialStore getInstance(Context context) {
        if (instance == null) {
            instance = new WifiCredentialStore(context);
            WlanManager.connector = instance;
        }
        return instance;
    }

    public WifiCredentials loadCredentials() {
        final String sharedPreferencesKey = "WIFI_CREDENTIAL";

        String jsonData = prefs.getString(sharedPreferencesKey, "");
        // The stored value must be JSON for a WifiCredentials; malformed JSON makes Gson throw.
        WifiCredentials credentials = gson.fromJson(jsonData,WifiCredentials.class);
        return credentials;
    }


    public void openManualSetup(Activity activity) {
        // Stops the running connection attempt first. The result comes back with request code 369,
        // which WlanConnectFragment handles.
        cancelConnecting();
        activity.startActivityForResult(new Intent(activity, ManualSetupActivity.class), 369);
    }
}
