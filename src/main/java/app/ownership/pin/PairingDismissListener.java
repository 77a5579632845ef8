/*
 * Negative-button handler for the pairing popup with the same cleanup as the cancel handler: the
 * task loses its callback, popup and resetTask become null, then the listener's onReset runs.
 */
package app.ownership.pin;

import android.content.DialogInterface;

import app.box.cache.PinChangeTask;

public class PairingDismissListener implements DialogInterface.OnClickListener {
    public final OwnershipPairing owner;

    public PairingDismissListener(OwnershipPairing owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PinChangeTask task = this.owner.resetTask;
        if (task != null) {
            task.callback = null;
        }
        // With popup null, the next accepted status update builds a fresh popup, and showResult
        // skips the popup changes.
        this.owner.popup = null;
        this.owner.resetTask = null;
        if (this.owner.listener != null) {
            this.owner.listener.onReset();
        }
    }
}
