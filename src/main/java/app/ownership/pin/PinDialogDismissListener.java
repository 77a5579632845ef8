/*
 * Dialog button handler that does nothing; the AlertDialog still closes on the press by its
 * default button behaviour.
 */
package app.ownership.pin;

import android.content.DialogInterface;

import com.renlario.drasatra.ownership.EnterOwnershipPINActivity;

public class PinDialogDismissListener implements DialogInterface.OnClickListener {
    public PinDialogDismissListener(EnterOwnershipPINActivity enterPINActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
