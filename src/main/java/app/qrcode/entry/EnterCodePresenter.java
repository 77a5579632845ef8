/*
 * Receives scanned and typed codes and camera-permission results, and validates codes for the
 * scanner screen.
 */
package app.qrcode.entry;

import mvp.base.Presenter;

public interface EnterCodePresenter extends Presenter<EnterCodeView> {
    void onCodeEntered(String deviceId);

    void onCodeScanned(String code);

    void onPermissionDenied();

    void onPermissionGranted();

    boolean validateCode(String qrCode);
}
