/*
 * Calls the activation presenter makes into its screen: dialogs, scanner and camera permission.
 */
package app.rfid.activate;

import mvp.base.BaseView;

public interface RfidActivateView extends BaseView {
    void showSuccessDialog();

    void requestCameraPermission();

    void showErrorDialog(String message);

    void showScanner();

    boolean hasCameraPermission();
}
