/*
 * Handles the dialog's done button. The typed code goes to the fragment presenter's validateCode;
 * a valid code is passed on, the dialog starts its slide-out and the content fades out. Otherwise
 * the content fades in.
 */
package c.a.d.pairing.qrcode;

import android.view.View;

import app.qrcode.entry.EnterCodeFragment;
import device.notification.AppHelper;

public final class CodeSubmitListener implements View.OnClickListener {

    public final QrCodeDialog dialog;

    public CodeSubmitListener(QrCodeDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        QrCodeDialog qrCodeDialog = this.dialog;

        String code = qrCodeDialog.binding.searchField.getText().toString();
        QrCodeDialog.DialogListener listener;
        // Without a listener the code is never checked and the invalid branch runs.
        if ((listener = qrCodeDialog.listener) != null && ((EnterCodeFragment) listener).presenter.validateCode(code)) {
            ((EnterCodeFragment) qrCodeDialog.listener).presenter.onCodeEntered(code);
            qrCodeDialog.onDismissed();
            AppHelper.fadeOut(qrCodeDialog.binding.contentLayout);
        } else {
            AppHelper.fadeIn(qrCodeDialog.binding.contentLayout);
        }
    }
}
