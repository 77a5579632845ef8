/*
 * Passes a device-info load result for one box to SetupIsDoneActivity.onBoxInfoLoaded. The
 * result's error is not read here, so the activity receives only the result cast to DeviceInfo,
 * together with the box captured at construction.
 */
package app.wifisetup.handlers;

import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.device.add.AsyncResult;

import com.renlario.drasatra.wifiSetup.SetupIsDoneActivity;

public final class SetupResultCallback implements AsyncResult.ResultCallback {
    public final SetupIsDoneActivity activity;
    public final Connection box;

    @Override
    public final void onResult(AsyncResult asyncResult) {
        this.activity.onBoxInfoLoaded(this.box, (DeviceInfo) asyncResult.getResult());
    }

    public SetupResultCallback(SetupIsDoneActivity setupIsDoneActivity, Connection connection) {
        this.activity = setupIsDoneActivity;
        this.box = connection;
    }
}
