/*
 * Handles the negative button of the device-ID error dialog by calling resumeScanning on the
 * fragment, which turns QR decoding back on.
 */
package app.qrcode.entry;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final EnterCodeFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.resumeScanning();
    }

    public CancelDialogListener(EnterCodeFragment enterCodeFragment) {
        this.fragment = enterCodeFragment;
    }
}
