/*
 * Keeps polling going after each fetch. On success it notifies the poller's listeners, and on
 * either outcome it restarts the timer, which startPolling does only while listeners are
 * registered.
 */
package app.settings2;

import app.charger.StationItem;
import app.misarel.remote.ApiService;

import java.util.List;

public class RestartTimerCallback extends ApiService.ApiCallback<List<StationItem>> {

    public final DeviceInfoPoller poller;

    public RestartTimerCallback(DeviceInfoPoller poller) {
        this.poller = poller;
    }

    @Override
    public void onError(String message) {
        DeviceInfoPoller.startPolling(poller);
    }

    @Override
    public void onSuccess(List<StationItem> stations) {
        poller.notifyListeners(stations);
        DeviceInfoPoller.startPolling(poller);
    }
}
