/*
 * Forwards a loaded DeviceInfo, together with the Connection captured at construction, to the
 * presenter's onDeviceInfoLoaded.
 */
package app.wifi.setup.callback;

import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.device.add.AsyncResult;

public final class ResultDispatcher implements AsyncResult.ResultCallback<DeviceInfo> {
    public final WifiSetupPresenter outer;
    public final Connection wifiState;

    @Override
    public final void onResult(AsyncResult<DeviceInfo> result) {
        final WifiSetupPresenter wifiSetupPresenter = this.outer;
        final Connection wifiState = this.wifiState;
        // No error check happens here, so the presenter receives getResult() as it is.
        wifiSetupPresenter.onDeviceInfoLoaded(wifiState, (DeviceInfo) result.getResult());
    }

    public ResultDispatcher(final WifiSetupPresenter outer, final Connection wifiState) {
        this.outer = outer;
        this.wifiState = wifiState;
    }
}
