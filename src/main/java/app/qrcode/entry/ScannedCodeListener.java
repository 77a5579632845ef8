/*
 * Passes each text the QR reader decodes to the fragment's presenter through onCodeScanned.
 * Registered by startScanner on every new reader.
 */
package app.qrcode.entry;

import android.graphics.PointF;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

public final class ScannedCodeListener implements QRCodeReaderView.OnQRCodeReadListener {
    public final EnterCodeFragment fragment;

    @Override
    public final void onQRCodeRead(String text, PointF[] points) {
        this.fragment.presenter.onCodeScanned(text);
    }

    public ScannedCodeListener(EnterCodeFragment enterCodeFragment) {
        this.fragment = enterCodeFragment;
    }
}
