/*
 * Cancel handler for the pairing popup, run on back or another cancel, that cleans up the flow
 * before calling the listener's onReset.
 */
package app.ownership.pin;

import android.content.DialogInterface;

import app.box.cache.PinChangeTask;

public class PairingCancelListener implements DialogInterface.OnCancelListener {
    public final OwnershipPairing owner;

    public PairingCancelListener(OwnershipPairing owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        PinChangeTask task = this.owner.resetTask;
        if (task != null) {
            // Clearing the callback stops the task from reporting; the null resetTask also makes
            // resetCallback ignore anything already under way, and a null popup makes the next
            // status update build a new one.
            task.callback = null;
        }
        this.owner.popup = null;
        this.owner.resetTask = null;
        if (this.owner.listener != null) {
            this.owner.listener.onReset();
        }
    }
}
