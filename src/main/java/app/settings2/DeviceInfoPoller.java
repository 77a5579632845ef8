package app.settings2;

import android.os.CountDownTimer;

import app.charger.StationItem;
import app.misarel.remote.ApiService;

import java.util.LinkedList;
import java.util.List;

/**
 * Fetches devices every 20 s while any listener is pending. Listeners, cache and timer are static,
 * so all instances share them.
 */
public class DeviceInfoPoller {

    public interface PollListener {
        void onStationsUpdated(List<StationItem> stationItemList);
    }

    public class PollTimer extends CountDownTimer {

        public PollTimer() {
            // The interval and the tick are both 20000 ms, so each timer finishes once after 20 s.
            super(UPDATE_INTERVAL, UPDATE_INTERVAL);
        }

        // Fetches the devices once the interval has passed; the callback restarts the timer
        @Override
        public void onFinish() {
            RestartTimerCallback callback = new RestartTimerCallback(DeviceInfoPoller.this);
            api.fetchActiveSessions(new ForwardingCallback(DeviceInfoPoller.this, callback));
            // The callback passed to fetchActiveSessions sets the next timer.
            activeTimer = null;
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    private static final int UPDATE_INTERVAL = 20000;
    public ApiService api;

    public static LinkedList<PollListener> pendingListeners = new LinkedList<>();
    public static List<StationItem> cachedDevices;
    public static PollTimer activeTimer;

    public DeviceInfoPoller(ApiService api) {
        this.api = api;
    }

    public final void notifyListeners(List<StationItem> stations) {
        for (PollListener listener : pendingListeners) {
            listener.onStationsUpdated(stations);
        }
    }

    /**
     * Starts a timer only while at least one listener is pending. With none, polling stops after
     * the current fetch.
     */
    public static void startPolling(DeviceInfoPoller poller) {

        if (pendingListeners != null && pendingListeners.size() > 0) {
            activeTimer = poller.new PollTimer();
            activeTimer.start();
        }
    }

    /**
     * Fetches the devices once; the list is cached like a poll's and handed to callback.
     */
    public void getSession(ApiService.ApiCallback<List<StationItem>> callback) {
        api.fetchActiveSessions(new ForwardingCallback(this, callback));
    }
}
