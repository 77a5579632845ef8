/*
 * Lists the screens the deep-link flow can end on: sign-in, charging session, device details or
 * unavailable. The loading indicator comes from BaseView.
 */
package app.deeplink;

import app.charger.ChargerSummary;
import app.device.model.ChargingUnit;
import mvp.base.BaseView;

public interface DeepLinkView extends BaseView {
    void showSignIn(String deviceId);

    void showCharging(String sessionId, ChargerSummary chargerSummary, ChargingUnit chargingUnit);

    void showDeviceDetails(ChargerSummary chargerSummary);

    void showUnavailable();
}
