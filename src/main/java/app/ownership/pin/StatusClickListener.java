/*
 * Click handler on the pairing popup's status line that starts the emulator for the owner's
 * activity with the device id.
 */
package app.ownership.pin;

import android.view.View;

import app.core.BaseApplication2;

public class StatusClickListener implements View.OnClickListener {
    public final OwnershipPairing owner;

    public StatusClickListener(OwnershipPairing owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        BaseApplication2.startEmulator(this.owner.activity, this.owner.device.getId());
    }
}
