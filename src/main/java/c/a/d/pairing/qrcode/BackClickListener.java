/*
 * Closes the QR code dialog through its dismissSafely method when the toolbar's navigation button
 * is tapped.
 */
package c.a.d.pairing.qrcode;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final QrCodeDialog dialog;

    public BackClickListener(QrCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissSafely();
    }
}
