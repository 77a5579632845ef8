/*
 * Passes a loaded vehicle list to the presenter's setSessions; a null list and any error are
 * ignored, leaving the presenter untouched.
 */
package app.charging.detail

import app.charger.connector.VehicleDetails
import app.misarel.remote.ApiService

class StationListCallback(private val presenter: ChargingPresenterImpl) :
    ApiService.ApiCallback<List<VehicleDetails>>() {
    override fun onSuccess(data: List<VehicleDetails>?) {
        data?.let { presenter.setSessions(it) }
    }

    override fun onError(message: String?) {

    }
}
