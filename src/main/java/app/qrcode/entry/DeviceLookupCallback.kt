/*
 * Handles a charger lookup result only while the scan presenter's view is active. It hides the
 * loading indicator, then either opens the charger details or shows the error together with the
 * looked-up id.
 */
package app.qrcode.entry

import app.charger.ChargerSummary
import app.misarel.remote.ApiService

class DeviceLookupCallback(val api: ScanPresenter, val deviceId: String) : ApiService.ApiCallback<ChargerSummary>() {
    override fun onError(reason: String) {

        if (api.view?.isActive() == true) {
            api.view?.apply {
                hideLoadingIndicator()
                showDeviceIdError(reason, deviceId)
            }
        }
    }

    override fun onSuccess(o: ChargerSummary?) {

        if (api.view?.isActive() == true) {
            api.view?.apply {
                hideLoadingIndicator()
                openDeviceDetails(o)
            }
        }
    }
}
