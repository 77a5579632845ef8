/*
 * Mirror of AnalysisDoneListener for the other task on the same frame. It sets closed, and when
 * processing is already set it closes the ImageProxy and resets both flags on the shared analyzer.
 */
package app.camera.scan;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ScanDoneListener implements OnCompleteListener {
  public final BarcodeTextAnalyzer controller;
  public final ImageProxy imageProxy;

  public ScanDoneListener(BarcodeTextAnalyzer controller, ImageProxy imageProxy) {
    this.controller = controller;
    this.imageProxy = imageProxy;
  }

  @Override
  public final void onComplete(Task task) {
    BarcodeTextAnalyzer controller = this.controller;
    ImageProxy imageProxy = this.imageProxy;
    // Set before the partner's flag is read, so the listener that completes last is the one that
    // closes the frame.
    controller.closed = true;
    // The frame is released only once the other task has completed too
    if (controller.processing) {
      imageProxy.close();
      controller.closed = false;
      controller.processing = false;
    }
  }
}
