/*
 * Coordinates all device traffic through a single instance obtained with getInstance. Tasks go on
 * queue: fetchWlanList appends, and queueSetupTasks inserts at the front. startWatchdog launches
 * the WatchdogThread, which removes tasks with runNextTask and runs them one at a time. Tasks
 * report back through handler. shutdown stops the watchdog, drops pending tasks and the instance,
 * and asks connector to restore the phone's previous network.
 */
package app.text.escape;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import app.core.BaseApplication;

import app.device.add.AppLog;

import com.renlario.drasatra.util.wlan.WLANSetupException;
import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WlanManager {

    /**
     * The watchdog is static, so it is one thread for the process. Tasks and the watchdog itself
     * interrupt it to stop queue draining when recovery starts.
     */
    public static Thread watchdog = null;

    /**
     * Polled when the phone turns out to be off the device network. Null skips that step, and
     * shutdown sets it to null.
     */
    public Pollable recovery = null;

    /**
     * Millisecond timestamp of the last finished task or idle check. WatchdogThread compares it
     * against a 5000 ms idle limit.
     */
    public long lastActivity = 0;

    /**
     * Failing setup tasks, fetch and reboot clear this whole list, which drops everything still
     * pending.
     */
    public final List<Runnable> queue = Collections.synchronizedList(new LinkedList<Runnable>());

    public WifiManager wifiManager;

    public ConnectivityManager connectivityManager;

    public static WlanManager instance = null;

    /**
     * Used only by shutdown, which catches any exception from it.
     */
    public static WifiSetupManager connector;

    /**
     * new Handler() binds to the Looper of the constructing thread, so the instance must first be
     * built on a Looper thread; callbacks are delivered there.
     */
    public Handler handler;

    public WlanManager(final Context context) {
        this.connectivityManager =
                ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE));
        this.wifiManager =
                (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.handler = new Handler();
    }

    /**
     * The instance is created on the first call. Every call replaces both system services with
     * ones from the given context, while the Handler stays the one from the first call.
     */
    public static WlanManager getInstance(final Context context) {
        if (WlanManager.instance == null) {
            WlanManager.instance = new WlanManager(context);
        }
        WlanManager.instance.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        WlanManager.instance.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return WlanManager.instance;
    }

    public static boolean runNextTask(WlanManager manager) {
        Runnable nextTask;
        // Holding the list's lock across size, get and remove keeps two threads from taking the
        // same task. The task then runs outside the lock, so adders are not blocked while it
        // works.
        synchronized (manager.queue) {
            if(manager.queue.size() == 0) {
                return false;
            }

            nextTask = manager.queue.get(0);
            manager.queue.remove(0);
        }
        nextTask.run();
        // lastActivity is updated only after the task returns normally; an exception thrown by the
        // task propagates to the watchdog.
        manager.lastActivity = new Date().getTime();
        return true;
    }

    /**
     * Any user agent without "gecko" is accepted. Otherwise, the text after "gecko" (5 characters)
     * is searched for a version; one without a dot gets ".0" appended, so 20 becomes 20.0. The
     * result is then compared against the minimum version.
     */
    public boolean isGeckoVersionSupported(String userAgent) {
        if(!userAgent.toLowerCase().contains("gecko"))
            return true;

        userAgent = userAgent.toLowerCase();
        int geckoFragmentStart = userAgent.indexOf("gecko");
        String geckoFragment = userAgent.substring(geckoFragmentStart + 5);
        String geckoVersionValue = "";
        Pattern versionMatchPattern = Pattern.compile("");
        Matcher matcher = versionMatchPattern.matcher(geckoFragment);
        if(matcher.find()) {
            geckoVersionValue =  geckoFragment.substring(matcher.start(), matcher.end());
            if(!geckoVersionValue.contains(".")) {
                geckoVersionValue += ".0";
            }
        }

        io.github.g00fy2.versioncompare.Version minVersion = new io.github.g00fy2.versioncompare.Version("");
        io.github.g00fy2.versioncompare.Version geckoVersion = new io.github.g00fy2.versioncompare.Version(geckoVersionValue);
        // Returns false only when the minimum is greater, so a version equal to the minimum counts
        // as supported.
        return minVersion.compareTo(geckoVersion) > 0 ? false : true;
    }

    public void fetchWlanList(boolean isRestricted, final WlanCallback callback) {
        // The fetch is appended, so it runs after every task already queued; isRestricted becomes
        // the task's multi flag.
        this.queue.add(
                new FetchWlanListTask(this, isRestricted, callback));
    }

    public String getCurrentSsid() throws Exception {
        NetworkInfo networkInfo = this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        WifiInfo wifiInfo = this.wifiManager.getConnectionInfo();
        // Because ConnectivityManager.TYPE_WIFI equals 1, this throws only when wifiInfo is null.
        // Otherwise the double quotes Android puts around SSIDs are removed, so "Home" in quotes
        // becomes Home.
        if (wifiInfo == null || ConnectivityManager.TYPE_WIFI != 1 && !networkInfo.isConnected()) {
            throw new Exception();
        }
        return wifiInfo.getSSID().replaceAll("\"", "");
    }

    /**
     * Runs on the caller's thread, blocking it. Attempts run at retry 0, 1, 2 and 3, and the
     * fourth failure is posted to the callback. A reply that parses to no networks counts as a
     * failure.
     */
    public final void fetchWlanListWithRetry(final WlanCallback callback, final int retry) {
        String response;

        try {
            response = WlanUtil.sendCommandInternal("", Boolean.FALSE, 10000, false);
            ArrayList<WifiNetwork> wifis = WifiNetwork.parseAll(response);
            if (wifis.isEmpty()) {
                throw new WLANSetupException(BaseApplication.instance.getString(R.string.cant_load_wlans));
            }
        } catch (final Exception e) {
            if (retry <= 2) {
                try {
                    // wait needs this object's monitor, hence the synchronized block. It acts as a
                    // 500 ms pause unless notified or interrupted; an interrupt only cuts the
                    // pause short.
                    synchronized (this) {
                        wait(500);
                    }
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
                fetchWlanListWithRetry(callback, retry + 1);
                return;
            }
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(e.getLocalizedMessage());
                }
            });
            return;
        }
        // The callback receives the raw reply string, not the parsed list.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * True only when the current SSID is non-empty and matches HotspotConnector.ssidPattern. Any
     * failure to read the SSID is logged and gives false.
     */
    public boolean isOnJuiceNetwork() {
        String ssid = null;
        try {
            ssid = this.getCurrentSsid();
        } catch (Exception e) {
            e.getMessage();
            AppLog.logErrorMessage("Can't get current SSID. " + e.getMessage());
            return false;
        }

        return ssid != null &&
                ssid.length() != 0 ?
                HotspotConnector.ssidPattern.matcher(ssid).matches() :
                false;
    }

    /**
     * The order is SSID, password (only when non-null), setup command, then save. addAll(0, ...)
     * puts them ahead of waiting tasks, so [Fetch] becomes [SetSsid, SetPassword, SetupCommand,
     * Save, Fetch]. All of them share the callback, and a failure in any of them clears the rest.
     */
    public void queueSetupTasks(String ssid, String password, WlanCallback callback) {
        List<Runnable> tasks = new ArrayList<Runnable>();
        tasks.add(new SetSsidTask(this, ssid, callback));

        if(password != null) {
            tasks.add(new SetPasswordTask(this, password, callback));
        }
        tasks.add(new SetupCommandTask(this, callback));
        tasks.add(new SaveTask(this, callback));
        this.queue.addAll(0, tasks);
    }

    /**
     * Does nothing when no instance exists. connector failures are caught, so the rest of the
     * cleanup still runs. Clearing instance makes the next getInstance build a fresh manager with
     * a new Handler.
     */
    public static void shutdown() {
        if(WlanManager.instance != null) {
            try {
                WlanManager.connector.unbindNetwork();
                WlanManager.connector.reconnectToSavedNetwork();
            }
            catch(Exception e) {
                e.printStackTrace();
            }

            if (WlanManager.watchdog != null) {
                WlanManager.watchdog.interrupt();
            }
            WlanManager.instance.recovery = null;
            WlanManager.instance.queue.clear();
            WlanManager.instance = null;
        }
    }

    /**
     * Interrupts an earlier watchdog whose interrupt flag is not already set, then starts a new
     * WatchdogThread bound to this instance.
     */
    public void startWatchdog() {
        if(WlanManager.watchdog != null && WlanManager.watchdog.isInterrupted() == false) {
            WlanManager.watchdog.interrupt();
            WlanManager.watchdog = null;
        }

        WlanManager.watchdog = new WatchdogThread(WlanManager.this);
        WlanManager.watchdog.start();
    }
}
