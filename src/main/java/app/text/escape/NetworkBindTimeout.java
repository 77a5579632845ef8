/*
 * Countdown that ends a pending network bind when no Wi-Fi network arrives in time;
 * WifiSetupManager.bindNetwork starts it with 15000 ms and a 5000 ms tick. Only the finish
 * matters, so ticks do nothing.
 */
package app.text.escape;

import android.net.ConnectivityManager;
import android.os.CountDownTimer;
import android.os.Handler;

import app.core.BaseApplication;
import app.device.add.AppLog;

import com.renlario.juicenetenterprise.R;

public class NetworkBindTimeout extends CountDownTimer {

    public final WifiSetupManager setup;
    public final ConnectivityManager connectivityManager;
    public final Handler handler;
    public final WifiSetupCallback callback;

    public NetworkBindTimeout(WifiSetupManager setup, long millisInFuture, long countDownInterval, ConnectivityManager connectivityManager, Handler handler, WifiSetupCallback callback) {
        super(millisInFuture, countDownInterval);
        this.setup = setup;
        this.connectivityManager = connectivityManager;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // Nulling the shared timer tells NetworkBindCallback.onAvailable that the bind has
        // expired, so a late network is unbound instead of being reported as connected.
        setup.timer = null;
        AppLog.warn("Not connected to Wlan during 15sec, after performing reconnect");
        try {
            connectivityManager.unregisterNetworkCallback((ConnectivityManager.NetworkCallback) null);
        } catch (Exception e) {
            // ignored
        }
        // Posted to the main-looper handler so the error reaches the callback on the UI thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(BaseApplication.instance.getString(R.string.wifi_setup_cant_connect));
            }
        });
    }
}
