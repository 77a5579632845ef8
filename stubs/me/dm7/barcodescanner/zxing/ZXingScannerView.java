// Stand-in for ZXingScannerView of the dm7 barcode scanner (me.dm7.barcodescanner.zxing; not
// available here). There is no camera here: frames are handed to decodeFrame, which decodes them
// with ZXing (all formats) while the camera is started and a result handler is set. As with the
// library, the handler gets one result and is then cleared until it is set again.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class ZXingScannerView extends FrameLayout {
    private final MultiFormatReader reader = new MultiFormatReader();
    private ResultHandler resultHandler;
    private boolean cameraStarted;

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    public ZXingScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        cameraStarted = false;
    }

    /** Decodes one camera frame; returns whether a code was found and reported. */
    public boolean decodeFrame(LuminanceSource frame) {
        ResultHandler handler = resultHandler;
        if (!cameraStarted || handler == null) return false;
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(frame)));
        } catch (NotFoundException e) {
            return false;
        } finally {
            reader.reset();
        }
        resultHandler = null;
        handler.handleResult(result);
        return true;
    }
}
