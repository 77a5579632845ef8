/*
 * Retry button of the dialog that onAddFailed shows. It calls connectToBox again with the
 * DeviceAdder's pendingDeviceId, read at click time, so progress is shown and the add restarts.
 */
package app.wifisetup.handlers;

import android.content.DialogInterface;

public final class ResetIdDialogListener implements DialogInterface.OnClickListener {
    public final BaseSetupActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BaseSetupActivity baseSetupActivity = this.activity;
        baseSetupActivity.connectToBox(baseSetupActivity.pinFlow.pendingDeviceId);
    }

    public ResetIdDialogListener(BaseSetupActivity baseSetupActivity) {
        this.activity = baseSetupActivity;
    }
}
