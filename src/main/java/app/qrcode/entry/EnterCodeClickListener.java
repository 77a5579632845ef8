/*
 * Handles taps on the clickable part of the scanner title text by showing the fragment's
 * QrCodeDialog under the tag QR_CODE_DIALOG_TAG.
 */
package app.qrcode.entry;

import android.view.View;

public final class EnterCodeClickListener implements View.OnClickListener {
    public final EnterCodeFragment fragment;

    @Override
    public final void onClick(View view) {
        EnterCodeFragment enterCodeFragment = this.fragment;
        // Showing a DialogFragment that is already added throws IllegalStateException, so a second
        // tap while the dialog is open does nothing.
        if (!enterCodeFragment.qrCodeDialog.isAdded()) {
            enterCodeFragment.qrCodeDialog.show(enterCodeFragment.getChildFragmentManager(), "QR_CODE_DIALOG_TAG");
        }
    }

    public EnterCodeClickListener(EnterCodeFragment enterCodeFragment) {
        this.fragment = enterCodeFragment;
    }
}
