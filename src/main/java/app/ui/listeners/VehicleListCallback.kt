/*
 * Finds the Tesla vehicle whose userVehicle equals the edited vehicle's id in the fetched list and
 * stores it on the presenter, even when no match is found. A match is synced through VIN decoding;
 * no match, a null list or an error falls back to the presenter's default model.
 */
package app.ui.listeners

import app.api.model.TeslaVehicleList
import app.charger.connector.VehicleDetails
import app.misarel.remote.ApiService

class VehicleListCallback constructor(private val presenter: VehiclePresenter, private val userVehicle: VehicleDetails) :
    ApiService.ApiCallback<TeslaVehicleList>() {
    override fun onSuccess(result: TeslaVehicleList) {
        presenter.view?.hideLoadingIndicator()
        presenter.setTeslaVehicleModel(result.vehicles?.find { it.userVehicle == userVehicle.vehicleId })

        val vehicle = presenter.teslaVehicleModel
        if (vehicle != null) {
            VehiclePresenter.syncTeslaVehicle(presenter, vehicle)
        } else {
            VehiclePresenter.fallbackToDefaultModel(presenter)
        }
    }

    override fun onError(message: String?) {
        presenter.view?.hideLoadingIndicator()
        VehiclePresenter.fallbackToDefaultModel(presenter)
    }

}
