/*
 * Screen operations the VIN presenter drives: camera control, permission request, dialogs, result
 * return.
 */
package app.vin.scan;

import app.core.LoadingView;

public interface VinScanView extends LoadingView<VinScanPresenter> {
    void stopScanner();
    void requestCameraPermission();
    boolean isViewAdded();
    void showInvalidVinDialog();
    void finish();
    void startScanner();
    void returnVin(String vin);
}
