/*
 * Confirm-button handler of the reset dialog that starts the ownership reset for the pairing's
 * device, with the pairing's resetCallback receiving progress and the result.
 */
package app.ownership.pin;

import android.content.DialogInterface;

import app.box.cache.CallbackRequest;
import app.box.cache.Connection;
import app.device.add.AsyncResult;

public class ResetConfirmListener implements DialogInterface.OnClickListener {
    public final OwnershipPairing pairing;

    public ResetConfirmListener(OwnershipPairing ownershipPairing) {
        this.pairing = ownershipPairing;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        OwnershipPairing ownershipPairing = this.pairing;
        Connection device = ownershipPairing.device;
        AsyncResult.FilteringResultCallback<Void, String> resetCallback = ownershipPairing.resetCallback;
        CallbackRequest callbackRequest = new CallbackRequest(device, resetCallback);
        // The request is stored in resetTask after its first step starts; resetCallback accepts
        // only results from the object held there, and the popup listeners set it to null to
        // cancel.
        callbackRequest.runStep();
        ownershipPairing.resetTask = callbackRequest;
    }
}
