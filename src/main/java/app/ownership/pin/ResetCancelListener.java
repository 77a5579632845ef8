/*
 * Cancel-button handler of the reset confirmation dialog; it takes no action, so no reset is
 * started.
 */
package app.ownership.pin;

import android.content.DialogInterface;

public class ResetCancelListener implements DialogInterface.OnClickListener {
    public ResetCancelListener(OwnershipPairing ownershipPairing) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
