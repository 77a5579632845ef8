/*
 * Operations the presenter performs on the scanner screen: permission checks, scanner control,
 * navigation, error dialog and closing. EnterCodeFragment implements them.
 */
package app.qrcode.entry;

import app.charger.ChargerSummary;
import mvp.base.BaseView;

public interface EnterCodeView extends BaseView {
    void finish();

    boolean hasPermission();

    @Override
    boolean isActive();

    void openDeviceDetails(ChargerSummary chargerSummary);

    void openStationsMap();

    void pauseScanning();

    void requestPermission();

    void resumeScanning();

    void showDeviceIdError(String message, String code);

    void showScanToast();

    void startScanner();
}
