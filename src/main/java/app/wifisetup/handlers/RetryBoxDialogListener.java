/*
 * Only button of the dialog from BaseSetupActivity.showError. It does not retry an add. Instead it
 * opens the box's details through postBoxEvent, using the box captured at construction.
 */
package app.wifisetup.handlers;

import android.content.DialogInterface;

import app.box.cache.Connection;

public final class RetryBoxDialogListener implements DialogInterface.OnClickListener {
    public final BaseSetupActivity activity;
    public final Connection box;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.postBoxEvent(this.box);
    }

    public RetryBoxDialogListener(BaseSetupActivity baseSetupActivity, Connection connection) {
        this.activity = baseSetupActivity;
        this.box = connection;
    }
}
