/*
 * Handles the charger-details reply for a tapped list item. It hides the loading indicator and
 * opens the charging session screen only when the charger's primary plug has an active session
 * whose unit id equals the stored user id. In every other case it opens the item's device details.
 * Errors hide the indicator and show the message.
 */
package app.charge.location

import app.charger.ChargerSummary
import app.device.model.ActivationState
import app.misarel.remote.ApiService
import app.util.showMessage

class LocationRequestCallback(
        val presenter: LocationPresenter,
        val unit: DeviceListItem
) : ApiService.ApiCallback<ChargerSummary>() {
    override fun onSuccess(response: ChargerSummary) {
        presenter.view?.hideLoadingIndicator()
        val deviceInfo = response.chargingOutlet
        if (deviceInfo?.unitId != null) {
            val activeSessionId = deviceInfo.primaryPlug?.session?.sessionId
            if (activeSessionId != null) {
                val unitUserId = deviceInfo.primaryPlug?.session?.unitId
                val defaultUserId = presenter.userDataRepository.userId
                // Status and owner must both match, so an active session held by another user
                // falls through to device details.
                val activeSession = deviceInfo.primaryPlug?.session?.status == ActivationState.ACTIVE && unitUserId == defaultUserId
                val chargeSessionId = deviceInfo.primaryPlug?.session?.sessionId
                if (activeSession) {
                    presenter.view?.openChargingSession(chargeSessionId, response, deviceInfo.unitId)
                    return
                }
            }
        }
        presenter.view?.openDeviceDetails(this.unit)
    }

    override fun onError(message: String) {
        presenter.view?.hideLoadingIndicator()
        presenter.view?.showMessage(message = message)
    }
}
