/*
 * Last step of the deep-link chain. It chooses the charging screen when the charger has a charging
 * outlet with a non-empty unit id, and device details otherwise; any error leads to the
 * unavailable screen. Both paths do nothing when the presenter has no view.
 */
package app.deeplink;

import app.charger.ChargerSummary;
import app.misarel.remote.ApiService;

public class DeviceCallback extends ApiService.ApiCallback<ChargerSummary> {
    public final DeepLinkPresenterImpl presenter;

    public DeviceCallback(DeepLinkPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(String message) {
        DeepLinkPresenterImpl deepLinkPresenterImpl = this.presenter;
        DeepLinkView deepLinkView = deepLinkPresenterImpl.view;
        if (deepLinkView != null) {
            deepLinkView.showUnavailable();
        }
    }

    @Override
    public void onSuccess(ChargerSummary deviceStatus) {
        boolean withoutUnit;
        DeepLinkPresenterImpl deepLinkPresenterImpl = this.presenter;
        if (deepLinkPresenterImpl.view != null) {
            // For example, an outlet of null goes to details, a unitId of "" goes to details, and
            // "u1" goes to charging. The unitId itself is expected to be non-null here.
            if (deviceStatus.getChargingOutlet() == null || deviceStatus.getChargingOutlet().unitId.isEmpty()) {
                withoutUnit = true;
            } else {
                withoutUnit = false;
            }
            if (withoutUnit) {
                this.presenter.view.showDeviceDetails(deviceStatus);
            } else {
                // primaryPlug and its session are read without null checks, so both must be
                // present whenever the unit id is non-empty.
                this.presenter.view.showCharging(deviceStatus.getChargingOutlet().primaryPlug.session.getSessionId(), deviceStatus, deviceStatus.getChargingOutlet());
            }
        }
    }
}
