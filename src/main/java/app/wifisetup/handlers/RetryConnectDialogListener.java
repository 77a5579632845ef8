/*
 * Retry button of the invalid-id dialog from onFinished. It runs connectToBox with the held
 * DeviceAdder's pendingDeviceId, read when clicked, so a change to that field before the click is
 * picked up.
 */
package app.wifisetup.handlers;

import android.content.DialogInterface;

import app.device.add.DeviceAdder;

public final class RetryConnectDialogListener implements DialogInterface.OnClickListener {
    public final BaseSetupActivity activity;
    public final DeviceAdder pinFlow;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.connectToBox(this.pinFlow.pendingDeviceId);
    }

    public RetryConnectDialogListener(BaseSetupActivity baseSetupActivity, DeviceAdder deviceAdder) {
        this.activity = baseSetupActivity;
        this.pinFlow = deviceAdder;
    }
}
