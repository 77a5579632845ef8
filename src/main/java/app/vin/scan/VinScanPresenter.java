/*
 * Presenter contract for the VIN scan screen: view lifecycle, permission outcomes, scanned text
 * and rescans.
 */
package app.vin.scan;

import app.core.PresenterView;

public interface VinScanPresenter extends PresenterView {

    void attachView(VinScanView vinScanViewH);
    void onPermissionDenied();
    void onPermissionGranted();
    @Override
    void dropView();
    void onVinScanned(String vin);
    void resumeScanning();
}
