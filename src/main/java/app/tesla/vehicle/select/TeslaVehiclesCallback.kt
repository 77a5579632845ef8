/*
 * Turns the Tesla vehicle-list response into the next screen for the presenter's selectedVehicle,
 * hiding the loading indicator first in both the error and success paths. An empty list opens
 * generic add-vehicle details. A list that holds the selected VIN with no linked user vehicle
 * opens Tesla-specific details. Every other case shows the list of Tesla vehicle names.
 */
package app.tesla.vehicle.select

import app.misarel.remote.ApiService
import app.api.model.TeslaVehicleList

class TeslaVehiclesCallback(val presenter: VehicleListPresenter) : ApiService.ApiCallback<TeslaVehicleList>() {
    override fun onError(errorMessage: String) {
        presenter.view?.hideLoadingIndicator()
        presenter.view?.showErrorMessage(errorMessage)
    }

    override fun onSuccess(responseBody: TeslaVehicleList) {
        presenter.view?.hideLoadingIndicator()
        val vehicleList = responseBody.vehicles
        if (vehicleList.isEmpty()) {
            presenter.view?.openAddVehicleDetails(presenter.selectedVehicle)
        } else {
            val vin = presenter.selectedVehicle?.vin
            if (!vin.isNullOrEmpty()) {
                val teslaVehicleModel = vehicleList.firstOrNull { it.vin == presenter.selectedVehicle?.vin }
                val hasUserVehicle = teslaVehicleModel?.let {
                    // The literal text "null" counts as no linked user vehicle, the same as null
                    // or empty.
                    !it.userVehicle.isNullOrEmpty() && (it.userVehicle != "null")
                }
                when {
                    null == teslaVehicleModel -> VehicleListPresenter.publishVehicles(presenter, vehicleList)
                    // hasUserVehicle cannot be null here, because the branch above already handled
                    // a missing teslaVehicleModel.
                    hasUserVehicle!! -> VehicleListPresenter.publishVehicles(presenter, vehicleList)
                    else -> presenter.view?.openAddVehicleDetailsForTesla(teslaVehicleModel, presenter.selectedVehicle)
                }
            } else {
                VehicleListPresenter.publishVehicles(presenter, vehicleList)
            }
        }
    }
}
