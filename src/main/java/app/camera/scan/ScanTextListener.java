/*
 * Success callback for text recognition on a frame. It searches the recognized text for the first
 * vinPattern match and, when that match's first capture group is non-empty, closes the analyzer
 * and reports the group to its listener.
 */
package app.camera.scan;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.regex.Matcher;

public final class ScanTextListener implements OnSuccessListener {
  public final BarcodeTextAnalyzer scanController;

  public ScanTextListener(BarcodeTextAnalyzer scanController) {
    this.scanController = scanController;
  }

  @Override
  public final void onSuccess(Object result) {
    BarcodeTextAnalyzer scanController = this.scanController;
    com.google.mlkit.vision.text.Text text = (com.google.mlkit.vision.text.Text) result;
    String vin = "";
    if (text.getText() != null) {
      Matcher matcher = BarcodePatterns.vinPattern.matcher(text.getText());
      // find accepts a match anywhere in the text, unlike the full match used for barcodes; group
      // 1 is read, so the pattern needs at least one capture group.
      if (matcher.find()) {
        vin = matcher.group(1);
        if (vin == null) {
          vin = "";
        }
      }
    }
    boolean hasVin = true;
    // No text, no match or a null group all leave the empty string, so hasVin stays false and
    // nothing is reported.
    if (vin.length() <= 0) {
      hasVin = false;
    }
    if (hasVin) {
      scanController.close();
      scanController.listener.onScanResult(vin);
    }
  }
}
