/*
 * Handles the cancel button of the connection error dialog: it logs the choice, closes the dialog,
 * shuts down WlanManager and then finishes the host activity.
 */
package app.wifisetup.ui;

import android.content.DialogInterface;

import app.device.add.AppLog;
import app.text.escape.WlanManager;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final ShowErrorDialogTask owner;

    public CancelClickListener(final ShowErrorDialogTask task) {
        this.owner = task;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AppLog.logMessage("User choose to cancel");
        dialogInterface.cancel();
        WlanManager.shutdown();
        // The activity is finished only while the fragment is still attached; a detached fragment
        // leaves the activity open.
        if (!this.owner.fragment.isAdded() || this.owner.fragment.getActivity() == null) {
            return;
        }
        this.owner.fragment.getActivity().finish();
    }
}
