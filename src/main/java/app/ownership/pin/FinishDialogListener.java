/*
 * Dialog button handler that closes the PIN entry activity; PinPairCallback attaches it to the
 * Continue button of the pairing success dialog.
 */
package app.ownership.pin;

import android.content.DialogInterface;

import com.renlario.drasatra.ownership.EnterOwnershipPINActivity;

public class FinishDialogListener implements DialogInterface.OnClickListener {
    public final EnterOwnershipPINActivity activity;

    public FinishDialogListener(EnterOwnershipPINActivity enterPINActivity) {
        this.activity = enterPINActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
