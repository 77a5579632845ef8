package app.wifisetup.ui;

import android.app.Application;

import app.text.escape.WifiSetupManager;

/**
 * Gives the hotspot Wi-Fi setup manager: the app-wide credential store.
 */
public final class WifiSetupFactory {

    public static WifiSetupManager create(Application application) {
        return WifiCredentialStore.getInstance(application);
    }
}
