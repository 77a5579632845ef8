package app.qrcode.entry;

import mvp.base.Presenter;

/**
 * A typed code arrives through onCodeEntered and a scanned one through onCodeScanned.
 */
public interface EnterCodePresenter extends Presenter<EnterCodeView> {
    void onCodeEntered(String str);

    void onCodeScanned(String str);

    void onPermissionDenied();

    void onPermissionGranted();

    boolean validateCode(String str);
}
