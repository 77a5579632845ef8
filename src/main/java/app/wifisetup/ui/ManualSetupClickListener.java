/*
 * Handles the dialog's manual setup button by stopping WlanManager and opening ManualSetupActivity
 * through WifiCredentialStore.
 */
package app.wifisetup.ui;

import android.content.DialogInterface;

import app.device.add.AppLog;
import app.text.escape.WlanManager;

public class ManualSetupClickListener implements DialogInterface.OnClickListener {
    public final ShowErrorDialogTask owner;

    public ManualSetupClickListener(final ShowErrorDialogTask task) {
        this.owner = task;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AppLog.logMessage("User choose to manually setup");
        // Unlike cancel, this early return for a detached fragment comes before shutdown, so
        // WlanManager keeps running in that case.
        if (!this.owner.fragment.isAdded() || this.owner.fragment.getActivity() == null) {
            return;
        }
        WlanManager.shutdown();
        // openManualSetup uses request code 369, which WlanConnectFragment.onActivityResult
        // watches for to start the connect timer.
        WifiCredentialStore.getInstance(this.owner.fragment.getActivity()).openManualSetup(this.owner.fragment.getActivity());
    }
}
