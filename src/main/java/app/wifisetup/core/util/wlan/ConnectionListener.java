/*
 * Forwards each Wi-Fi setup callback unchanged to the connect fragment, calling it directly on
 * whatever thread the callback arrives on.
 */
package app.wifisetup.core.util.wlan;

import app.text.escape.WifiSetupCallback;
import app.wifisetup.ui.WifiCredentialStore;
import app.wifisetup.ui.WlanConnectFragment;

/**
 * Passes the progress of a connection to the device's Wi-Fi on to the connect screen.
 */
public class ConnectionListener implements WifiSetupCallback {
    public final WifiCredentialStore store;
    public final WlanConnectFragment fragment;

    public ConnectionListener(WifiCredentialStore store, WlanConnectFragment fragment) {
        this.store = store;
        this.fragment = fragment;
    }

    @Override
    public void onError(String errorMessage) {
        // The error text is passed on as given, null included.
        fragment.onError(errorMessage);
    }

    @Override
    public void onSearching() {
        fragment.onSearching();
    }

    @Override
    public void onConnected() {
        fragment.onConnected();
    }
}
