/*
 * Countdown that, when it finishes, runs another Wi-Fi scan for the hotspot connector and counts
 * the attempt in its retries field.
 */
package app.text.escape;

import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.CountDownTimer;

import app.device.add.AppLog;

public class ScanRetryTimer extends CountDownTimer {

    public final HotspotConnector scanner;

    public ScanRetryTimer(HotspotConnector scanner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.scanner = scanner;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        scanner.retries++;
        // The receiver is registered again before the scan starts so that the new results are
        // delivered to it.
        scanner.context.registerReceiver(scanner.scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        scanner.wifiManager.startScan();
        AppLog.logMessage("Retrying... Requesting the available WiFi list");
        // When the listener is a WifiSetupController, this restarts its 20-second connect timer.
        scanner.listener.onSearching();
    }
}
