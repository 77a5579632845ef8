/*
 * Completion callback for one of two tasks run on the same camera frame. It marks its side done by
 * setting processing on the shared BarcodeTextAnalyzer. It closes the ImageProxy only when
 * ScanDoneListener has already set closed, then resets both flags.
 */
package app.camera.scan;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class AnalysisDoneListener implements OnCompleteListener {
  public final BarcodeTextAnalyzer controller;
  public final ImageProxy imageProxy;

  public AnalysisDoneListener(BarcodeTextAnalyzer controller, ImageProxy imageProxy) {
    this.controller = controller;
    this.imageProxy = imageProxy;
  }

  @Override
  public final void onComplete(Task task) {
    BarcodeTextAnalyzer controller = this.controller;
    ImageProxy imageProxy = this.imageProxy;
    // The flag is set before the partner's flag is checked, so whichever listener completes second
    // sees both flags set and does the release.
    controller.processing = true;
    // The frame is released only once the other task has completed too
    if (controller.closed) {
      imageProxy.close();
      // Clearing both flags lets the next frame's pair of tasks start from a clean state.
      controller.processing = false;
      controller.closed = false;
    }
  }
}
