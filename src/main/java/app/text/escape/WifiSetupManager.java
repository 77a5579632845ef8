/*
 * Drives joining a device hotspot and then binding the app process to it. startConnecting
 * remembers the Wi-Fi the user was on, wraps the caller's callback in a WifiSetupController, and
 * starts a 20-second connect timer and a scan. Once WifiConnectTimer sees isOnJuiceNetwork(), the
 * controller stops scanning and calls bindNetwork, whose NetworkBindCallback and
 * NetworkBindTimeout share the timer field. The scanner, wrapped callback and connect timer are
 * static, so each new run replaces the previous one's state.
 */
package app.text.escape;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;

import app.core.BaseApplication;
import app.device.add.AppLog;

import com.renlario.juicenetenterprise.R;

public abstract class WifiSetupManager implements WifiSetupStep {

    /**
     * Static and shared by every instance; set by startConnecting and read by cancelConnecting.
     */
    public static HotspotConnector scanner;
    public static WifiSetupCallback callback;
    public static WifiConnectTimer connectTimer;

    public WlanManager wifiInfo;
    /**
     * Name of the Wi-Fi to return to. It stays empty when the name can't be read, and then
     * reconnectToSavedNetwork only disconnects.
     */
    public String ssid = "";
    /**
     * Pending bind timeout; non-null from bindNetwork until either the timeout finishes or
     * NetworkBindCallback receives a network.
     */
    public CountDownTimer timer;

    public WifiSetupManager() {
        ssid = getCurrentSsid();
    }

    public void cancelConnecting() {
        if (scanner != null) {
            try {
                // Unregistering a receiver that is not registered throws, for example when this
                // runs twice; the catch keeps that from skipping the timer cancel below.
                scanner.context.unregisterReceiver(scanner.scanReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (connectTimer != null) {
            try {
                connectTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getCurrentSsid() {
        String currentSsid = "";
        try {
            currentSsid = WlanManager.getInstance(BaseApplication.instance).getCurrentSsid();
            AppLog.logMessage("User connected to the \"" + currentSsid +" when WiFi setup started");
        } catch (Exception e) {
            AppLog.warn("Can't get current WiFi name. " + e.getMessage());
        }
        return currentSsid;
    }

    public final WlanManager getWifiInfo() {
        return wifiInfo != null ? wifiInfo : WlanManager.getInstance(BaseApplication.instance);
    }

    public final void reconnectToSavedNetwork() {
        HotspotConnector scanner = new HotspotConnector(BaseApplication.instance, this);
        if (getWifiInfo().isOnJuiceNetwork()) {
            scanner.wifiManager.disconnect();
        }

        if (this.ssid.isEmpty()) {
            return;
        }

        String ssid = this.ssid;
        for (WifiConfiguration wifiConfiguration : scanner.wifiManager.getConfiguredNetworks()) {
            // Saved configurations keep the SSID inside double quotes, so a remembered name Home
            // is compared against "Home" with the quotes.
            if (wifiConfiguration.SSID != null
                    && wifiConfiguration.SSID.equals(String.format("\"%s\"", ssid))
            ) {
                scanner.wifiManager.disconnect();
                scanner.wifiManager.enableNetwork(wifiConfiguration.networkId, true);
                // Stops at the first match that reconnects; otherwise any later matching entries
                // are tried.
                if (scanner.wifiManager.reconnect()) break;
            }
        }
    }

    public void startConnecting(WifiSetupCallback callback) {
        // While already on the hotspot, the current name would be the hotspot itself, so the
        // earlier remembered name is kept.
        if (!getWifiInfo().isOnJuiceNetwork()) {
            ssid = getCurrentSsid();
        }
        scanner = new HotspotConnector(BaseApplication.instance, this);
        WifiSetupManager.callback = new WifiSetupController(this, callback);
        connectTimer = new WifiConnectTimer(WifiSetupManager.callback);
        connectTimer.start();
        scanner.listener = WifiSetupManager.callback;
        scanner.wifiManager = (WifiManager) scanner.context.getSystemService(Context.WIFI_SERVICE);
        scanner.scanReceiver = scanner.new ScanReceiver();
        scanner.context.registerReceiver(scanner.scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        if (!scanner.wifiManager.isWifiEnabled()) {
            scanner.wifiManager.setWifiEnabled(true);
        }
        scanner.wifiManager.startScan();
        AppLog.logMessage("Requesting the available WiFi list");
    }

    public class WifiConnectTimer extends CountDownTimer {

        public boolean finished = false;
        public final WifiSetupCallback callback;

        public WifiConnectTimer(WifiSetupCallback callback) {
            // A 20000 ms window checked every 500 ms, which gives up to 40 polls for the hotspot.
            super(1000 * 20, 500);
            this.callback = callback;
        }

        @Override
        public void onTick(long l) {
            // finished stops a tick or finish that arrives after a connection from reporting a
            // second time.
            if (finished) {
                return;
            }

            if (getWifiInfo().isOnJuiceNetwork()) {
                callback.onConnected();
                finished = true;
                cancel();
            }
        }

        @Override
        public void onFinish() {
            if (finished) {
                return;
            }

            AppLog.warn("WiFi timer is out. Still didn't connect to hotspot");
            if (BaseApplication.instance == null) {
                // Without an application instance no string can be loaded, so the error carries a
                // null message.
                callback.onError(null);
            } else {
                callback.onError(BaseApplication.instance.getString(R.string.wifi_setup_cant_connect_to_jb));
            }
        }
    }

    public void bindNetwork(final WifiSetupCallback callback) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
            Handler handler = new Handler(BaseApplication.instance.getMainLooper());
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            NetworkBindCallback networkCallback = new NetworkBindCallback(this, callback, connectivityManager, handler);
            // The timer is set before the callback is registered, because onAvailable treats a
            // null timer as an expired bind and would unbind at once.
            timer = new NetworkBindTimeout(this, 15000, 5000, connectivityManager, handler, callback);
            timer.start();
            connectivityManager.registerNetworkCallback(builder.build(), networkCallback);
        } catch (Exception e) {
            // Failures here are only logged; the callback is not told.
            AppLog.logErrorMessage("Can't bind a network. " + e.getMessage());
        }
    }

    public final void unbindNetwork() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((ConnectivityManager) BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE)).bindProcessToNetwork(null);
        } else {
            ConnectivityManager.setProcessDefaultNetwork(null);
        }
    }


    /**
     * Same restart as WifiSetupController.onSearching: any running connect timer is cancelled, and
     * a fresh 20-second timer reports to the shared callback.
     */
    public void startScanForDeviceTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
        }
        connectTimer = new WifiConnectTimer(callback);
        connectTimer.start();
    }
}
