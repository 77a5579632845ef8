/*
 * Passes a non-null vehicle list from an ApiService call to ChargingPresenterImpl.setSessions;
 * null data and errors cause no action.
 */
package app.charging.detail

import app.charger.connector.VehicleDetails
import app.misarel.remote.ApiService

class SessionListCallback(
    val presenter: ChargingPresenterImpl
) : ApiService.ApiCallback<List<VehicleDetails>>() {
    override fun onSuccess(data: List<VehicleDetails>?) {
        data?.let { presenter.setSessions(it) }
    }

    override fun onError(error: String) {
    }

}
