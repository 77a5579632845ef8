/*
 * Finds the device hotspot in Android Wi-Fi scan results and joins it. ScanReceiver reads the scan
 * results, unregisters itself, and tries every SSID that matches ssidPattern in turn: it reuses
 * the saved configuration or adds a new one, enables it and reconnects. The first reconnect that
 * succeeds starts the device-scan timer on the WifiSetupManager held in callback and ends the
 * pass. If none succeeds, a ScanRetryTimer is scheduled while retries is below 3; after that, one
 * of two error messages goes to listener.
 */
package app.text.escape;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;

import app.device.add.AppLog;

import com.renlario.juicenetenterprise.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HotspotConnector {

    /**
     * This pattern is shared with WlanManager.isOnJuiceNetwork. It decides both which scan results
     * count as the hotspot and whether the current network counts as the device network.
     */
    public static final Pattern ssidPattern = Pattern.compile("");

    public ScanReceiver scanReceiver;

    public WifiManager wifiManager = null;

    /**
     * Only read here. While it is below 3, a scan that joins nothing schedules another
     * ScanRetryTimer; at 3 or more, the error is reported.
     */
    public int retries = 0;

    public Context context;

    /**
     * When non-null, this must be a WifiSetupManager, because a successful reconnect casts it to
     * that type.
     */
    public WifiSetupStep callback;

    /**
     * This field is never assigned in this class, yet onReceive calls it on every error path. It
     * must therefore be set before a scan completes.
     */
    public WifiSetupCallback listener;

    public HotspotConnector(Context context, WifiSetupStep callback) {
        Handler handler = new Handler();

        this.context = context;
        this.wifiManager = (WifiManager)this.context.getSystemService(Context.WIFI_SERVICE);
        this.callback = callback;
    }

    public class ScanReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            List<ScanResult> scanResults;

            try {
                // A SecurityException, thrown when the app may not read scan results, leads to a
                // different message than any other failure.
                scanResults = wifiManager.getScanResults();
                scanResults.toString();
                AppLog.logMessage(String.format("%s", scanResults.toString()));
            } catch (SecurityException exc) {
                AppLog.logErrorMessage(exc.getMessage());
                listener.onError(context.getString(R.string.wlan_chooser_cant_connect_to_jb));
                return;
            } catch (Exception exc) {
                AppLog.logErrorMessage(exc.getMessage());
                listener.onError(
                        context.getString(
                                R.string.wifi_setup_cant_connect_to_jb));
                return;
            }

            // The receiver unregisters after reading, so each registration handles a single scan
            // broadcast. An exception here, such as one for a receiver that is already
            // unregistered, is ignored.
            try {
                HotspotConnector.this.context.unregisterReceiver(HotspotConnector.this.scanReceiver);
            } catch (Exception exc) {
                exc.getLocalizedMessage();
            }
            // Set when at least one matching hotspot could not be joined. After the retries run
            // out, it chooses the "can't connect" message over the "not found" message.
            boolean failed = false;
            for (final ScanResult currentScanResult : scanResults) {
                final Matcher ssidMather = ssidPattern.matcher(currentScanResult.SSID);
                if(!ssidMather.matches()) {
                    continue;
                }

                AppLog.logMessage(
                        String.format(
                                "Found the hotspot:%s",
                                currentScanResult.SSID));

                WifiConfiguration config = new WifiConfiguration();
                config.SSID = String.format("", currentScanResult.SSID);
                // If any of the three capability checks passes, the network is treated as secured
                // and gets a preSharedKey. Otherwise it is configured as open with KeyMgmt.NONE.
                boolean WEP  = currentScanResult.capabilities.contains("");
                boolean WPA  = currentScanResult.capabilities.contains("");
                boolean WPA2 = currentScanResult.capabilities.contains("");

                final boolean isSecured = WEP || WPA || WPA2 ;
                if (isSecured == true) {
                    config.preSharedKey = String.format("", "HOTSPOT_PASSWORD");
                } else {
                    config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                }

                // Reuse an existing configuration for the hotspot, otherwise add a new one
                boolean isReconnected = false;
                final List<WifiConfiguration> configuredNetworks =
                        wifiManager.getConfiguredNetworks();
                // A null list of configured networks is treated as a failure for this hotspot, and
                // the loop moves on to the next match.
                if (configuredNetworks != null) {
                    boolean isConfigured = false;
                    for (WifiConfiguration currentWifiConfiguration : configuredNetworks) {
                        // Saved entries are matched against the formatted config.SSID, so both
                        // must use the same SSID format, or a duplicate entry gets added.
                        if (currentWifiConfiguration.SSID != null && currentWifiConfiguration.SSID.equals(config.SSID)) {
                            isConfigured = true;
                            // The phone disconnects, then enables the entry with disableOthers set
                            // to true, then reconnects. The boolean from reconnect alone decides
                            // whether this hotspot counts as joined.
                            wifiManager.disconnect();
                            wifiManager.enableNetwork(
                                    currentWifiConfiguration.networkId, true);
                            isReconnected = wifiManager.reconnect();
                            HotspotConnector.this.reportReconnect(isReconnected, currentScanResult, currentWifiConfiguration);
                            break;
                        }
                    }

                    if(!isConfigured){
                        // addNetwork returns -1 on failure. No configured entry has that id, so
                        // the search below finds nothing and the hotspot is marked failed.
                        final int newNetworkId = wifiManager.addNetwork(config);
                        final List<WifiConfiguration> updatedNetworks=
                                wifiManager.getConfiguredNetworks();

                        boolean isNewNetworkFound = false;
                        for(final WifiConfiguration currentWifiConfiguration: updatedNetworks) {
                            if (currentWifiConfiguration.networkId == newNetworkId) {
                                isNewNetworkFound = true;
                                wifiManager.disconnect();
                                wifiManager.enableNetwork(currentWifiConfiguration.networkId, true);
                                isReconnected =  wifiManager.reconnect();
                                HotspotConnector.this.reportReconnect(isReconnected, currentScanResult, currentWifiConfiguration);
                                break;
                            }
                        }

                        if(!isNewNetworkFound) {
                            AppLog.warn(HotspotConnector.this.describeFailure(currentScanResult, "No Wlan with such NetworkID(" + newNetworkId + "). " + updatedNetworks.toString()));
                            failed = true;
                        }
                    }
                } else {
                    AppLog.warn(HotspotConnector.this.describeFailure(currentScanResult, "Empty WiFiConfig list"));
                    failed = true;
                }

                // A hotspot that could not be joined does not end the pass; the next matching scan
                // result is tried.
                if(!isReconnected) {
                    failed = true;
                    continue;
                }

                if (HotspotConnector.this.callback != null) {
                    WifiSetupManager ux = (WifiSetupManager)HotspotConnector.this.callback;
                    ux.startScanForDeviceTimer();
                }
                return;
            }
            // Reached only when no matching scan result led to a successful reconnect, including
            // when nothing matched at all.
            AppLog.warn("MisaRel device not found in the WLAN list");

            if(HotspotConnector.this.retries < 3) {
                new ScanRetryTimer(HotspotConnector.this, 2000, 1100).start();
            }
            else{
                // With retries exhausted, failed separates "found but couldn't join" from "never
                // found".
                if(failed){
                    HotspotConnector.this.listener.onError(
                            HotspotConnector.this.context.getString(
                                    R.string.wifi_setup_cant_connect_to_jb));
                }
                else {
                    HotspotConnector.this.listener.onError(
                            HotspotConnector.this.context.getString(
                                    R.string.cant_find_jn_device_message));
                }
            }
        }
    }

    /**
     * The whole ScanResult.toString() goes in the quoted position, not just its SSID. The result
     * is used only for log text.
     */
    public final String describeFailure(final ScanResult currentScanResult, final String reason){
        return String.format(
                "%s can't connect to the \"%s\" box. Reason: %s",
                "WiConnect error: ",
                currentScanResult,
                reason);
    }

    /**
     * Only logs: a warning with the configuration's SSID and network id when reconnect failed, and
     * an info line otherwise. It changes no state.
     */
    public final void reportReconnect(final boolean isReconnected, final ScanResult currentScanResult, final WifiConfiguration config){
        if(!isReconnected) {
            AppLog.warn(describeFailure(
                    currentScanResult,
                    "can't reconnect to the hotspot. Add network res: "
                            + config.SSID + "netId: " + config.networkId));
        }
        else {
            AppLog.logMessage(String.format(
                    "Start connecting to the hotspot: %s",
                    currentScanResult.SSID));
        }
    }
}
