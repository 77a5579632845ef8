/*
 * Presenter contract for card activation, fed by button clicks, scan clicks and permission
 * results.
 */
package app.rfid.activate;

import mvp.base.Presenter;

public interface RfidActivatePresenter extends Presenter<RfidActivateView> {
    void activateCard(String serial, String customName);

    void onScanClicked();

    void onPermissionGranted();

    void onPermissionDenied();
}
