/*
 * Dialog button handler that asks the ownership pairing presenter to show its reset dialog,
 * ignoring which button was pressed.
 */
package app.core;

import android.content.DialogInterface;

import app.ownership.pin.OwnershipPairing;

public final class PresenterClickListener implements android.content.DialogInterface.OnClickListener {


    public final OwnershipPairing presenter;


    public PresenterClickListener(OwnershipPairing presenter) {
        this.presenter = presenter;
    }


    @Override
    final public void onClick(DialogInterface dialog, int which) {
        presenter.showResetDialog();
    }
}
