/*
 * Passes a station-list result, error or failure message on to the wrapped callback. On success it
 * also stores the list in DeviceInfoPoller's static cachedDevices.
 */
package app.settings2;

import app.charger.StationItem;
import app.misarel.remote.ApiService;

import java.util.List;

public class ForwardingCallback extends ApiService.ApiCallback<List<StationItem>> {

    public final ApiService.ApiCallback delegate;

    public ForwardingCallback(DeviceInfoPoller deviceInfoPoller, ApiService.ApiCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(String message) {
        delegate.onError(message);
    }

    @Override
    public void onFailureMessage(String message) {
        delegate.onFailureMessage(message);
    }

    @Override
    public void onSuccess(final List<StationItem> stationItemList) {
        delegate.onSuccess(stationItemList);
        // The cache is written after the delegate runs, so the delegate still sees the previous
        // list, and a throwing delegate leaves the cache unchanged.
        DeviceInfoPoller.cachedDevices = stationItemList;
    }
}
