/*
 * Handles a Wi-Fi network becoming available after WifiSetupManager.bindNetwork registers this
 * callback, and decides whether to bind the whole process to it. It shares the setup's timer with
 * NetworkBindTimeout: a non-null timer means the bind is still pending. Results reach the setup
 * callback only through the main-looper handler.
 */
package app.text.escape;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Handler;

import app.device.add.AppLog;

public class NetworkBindCallback extends ConnectivityManager.NetworkCallback {

    public final WifiSetupManager setup;
    public final WifiSetupCallback callback;
    public final ConnectivityManager connectivityManager;
    public final Handler handler;

    public NetworkBindCallback(WifiSetupManager setup, WifiSetupCallback callback, ConnectivityManager connectivityManager, Handler handler) {
        this.setup = setup;
        this.callback = callback;
        this.connectivityManager = connectivityManager;
        this.handler = handler;
    }

    @Override
    public void onAvailable(Network network) {
        // A null timer means the timeout has already fired and reported an error, so this late
        // callback undoes any process binding and stops listening.
        if (setup.timer == null) {
            setup.unbindNetwork();
            try {
                connectivityManager.unregisterNetworkCallback(this);
            } catch (Exception e) {
                // ignored
            }
            return;
        }
        setup.timer.cancel();
        setup.timer = null;

        String ssid = "UNKNOWN";
        try {
            ssid = setup.getWifiInfo().getCurrentSsid();
        } catch (Exception e) {
            // skip
        }
        // The request matches any Wi-Fi network, so the device may have joined a different WLAN;
        // that case is reported as an error.
        if (!setup.getWifiInfo().isOnJuiceNetwork()) {
            AppLog.logErrorMessage("Connected to another WLAN - " + ssid);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError("Can't connect");
                }
            });
            try {
                connectivityManager.unregisterNetworkCallback(this);
            } catch (Exception e) {
                // ignored
            }
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Clearing the binding first and then setting it replaces any earlier binding with
            // this network.
            connectivityManager.bindProcessToNetwork(null);
            connectivityManager.bindProcessToNetwork(network);
        } else {
            ConnectivityManager.setProcessDefaultNetwork(null);
            ConnectivityManager.setProcessDefaultNetwork(network);
        }
        AppLog.logMessage("Binded network - " + ssid);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onConnected();
            }
        });
    }
}
