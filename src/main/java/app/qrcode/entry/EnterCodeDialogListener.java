/*
 * Handles the Retry button of the device-ID error dialog by passing the same code it was built
 * with back to the presenter's onCodeEntered.
 */
package app.qrcode.entry;

import android.content.DialogInterface;

public final class EnterCodeDialogListener implements DialogInterface.OnClickListener {
    public final String code;
    public final EnterCodeFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.presenter.onCodeEntered(this.code);
    }

    public EnterCodeDialogListener(EnterCodeFragment enterCodeFragment, String code) {
        this.fragment = enterCodeFragment;
        this.code = code;
    }
}
