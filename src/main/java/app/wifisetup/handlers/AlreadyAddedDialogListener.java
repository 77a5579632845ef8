/*
 * Handles the button of the dialog BaseSetupActivity shows when a box was already added. It opens
 * that box's details by posting its event through the activity, using the box captured at
 * construction.
 */
package app.wifisetup.handlers;

import android.content.DialogInterface;

import app.box.cache.Connection;

public final class AlreadyAddedDialogListener implements DialogInterface.OnClickListener {
    public final BaseSetupActivity activity;
    public final Connection box;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.postBoxEvent(this.box);
    }

    public AlreadyAddedDialogListener(BaseSetupActivity baseSetupActivity, Connection connection) {
        this.activity = baseSetupActivity;
        this.box = connection;
    }
}
