// Stand-in for QRCodeReaderView (com.dlazaro66.qrcodereaderview; not available here). There is no
// camera here: frames are handed to decodeFrame, which decodes QR codes with ZXing while decoding is
// enabled and reports the text and the code's corner points (frame coordinates) to the listener.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class QRCodeReaderView extends View {
    private final QRCodeReader reader = new QRCodeReader();
    private OnQRCodeReadListener listener;
    private boolean qrDecodingEnabled = true;
    private boolean cameraStarted = true;
    private int previewCameraId;

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener onQRCodeReadListener) {
        listener = onQRCodeReadListener;
    }

    public void setQRDecodingEnabled(boolean qrDecodingEnabled) {
        this.qrDecodingEnabled = qrDecodingEnabled;
    }

    public void setPreviewCameraId(int cameraId) {
        previewCameraId = cameraId;
    }

    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        cameraStarted = false;
    }

    /** Decodes one camera frame; returns whether a QR code was found and reported. */
    public boolean decodeFrame(LuminanceSource frame) {
        if (!cameraStarted || !qrDecodingEnabled || listener == null) return false;
        Result result;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(frame)));
        } catch (NotFoundException | ChecksumException | FormatException e) {
            return false;
        } finally {
            reader.reset();
        }
        ResultPoint[] resultPoints = result.getResultPoints();
        PointF[] points = new PointF[resultPoints.length];
        for (int i = 0; i < resultPoints.length; i++) {
            points[i] = new PointF(resultPoints[i].getX(), resultPoints[i].getY());
        }
        listener.onQRCodeRead(result.getText(), points);
        return true;
    }
}
