/*
 * Handles a read in the RFID scanner dialog by turning off decoding, writing the text into
 * secondInput of the close listener, and closing the dialog. The close listener must be an
 * RfidActivateFragment, or the cast throws.
 */
package app.rfid.scanner;

import android.graphics.PointF;

import app.rfid.activate.RfidActivateFragment;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

public final class QrReadListener implements QRCodeReaderView.OnQRCodeReadListener {
    public final ScannerDialogFragment fragment;

    @Override
    public final void onQRCodeRead(String text, PointF[] points) {
        ScannerDialogFragment scannerDialogFragment = this.fragment;
        QRCodeReaderView qRCodeReaderView = scannerDialogFragment.qrReaderView;
        if (qRCodeReaderView != null) {
            // Decoding is turned off first so the reader stops reporting more reads while the
            // dialog closes.
            qRCodeReaderView.setQRDecodingEnabled(false);
        }
        ((RfidActivateFragment) scannerDialogFragment.closeListener).viewBinding.secondInput.setText(text);
        scannerDialogFragment.dismissSafely();
    }

    public QrReadListener(ScannerDialogFragment scannerDialogFragment) {
        this.fragment = scannerDialogFragment;
    }
}
