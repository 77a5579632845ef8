/*
 * Success callback for barcode detection on a frame. It takes the first detected barcode's raw
 * value and, if that value fully matches BarcodePatterns.vinPattern, closes the analyzer and
 * reports the value to its listener.
 */
package app.camera.scan;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

public final class ScanResultListListener implements OnSuccessListener {
  public final BarcodeTextAnalyzer scanController;

  public ScanResultListListener(BarcodeTextAnalyzer scanController) {
    this.scanController = scanController;
  }

  @Override
  public final void onSuccess(Object result) {
    BarcodeTextAnalyzer scanController = this.scanController;
    List detectedBarcodes = (List) result;
    // A null or empty list means no barcode was found in this frame, so nothing is reported.
    if (!(detectedBarcodes == null || detectedBarcodes.isEmpty())) {
      String vin = ((com.google.mlkit.vision.barcode.Barcode) detectedBarcodes.get(0)).getRawValue();
      // matches requires the whole raw value to fit the pattern. Only the first barcode is tested
      // and any others in the list are ignored.
      if (vin != null && BarcodePatterns.vinPattern.matcher(vin).matches()) {
        scanController.close();
        scanController.listener.onScanResult(vin);
      }
    }
  }
}
