/*
 * Handles the Tesla vehicle list fetched for the picker and decides between showing that list and
 * reporting a match. When the selected model's trim equals a returned vehicle's VIN, that vehicle
 * is matched directly unless it has a user value. Any other non-empty response shows the full
 * list. An empty response just re-sends the chosen model, if there is one.
 */
package app.ev.vehicle

import app.misarel.remote.ApiService
import app.api.model.TeslaVehicleList

class VehicleListCallback(val presenter: ModelPickerPresenterImpl) : ApiService.ApiCallback<TeslaVehicleList>() {
    override fun onSuccess(responseBody: TeslaVehicleList?) {
        // Expects a non-null body on success; the cast throws otherwise.
        val response = responseBody as TeslaVehicleList
        presenter.view?.hideLoadingIndicator()
        val vehicles = response.vehicles

        if (vehicles.isEmpty()) {
            // selectedModel is shown only when non-null. The onFetchVehicles path can
            // reach this without a selection.
            presenter.selectedModel?.let { presenter.view?.showModelChosen(it) }
        } else {
            val model = presenter.selectedModel
            if (model == null) {
                ModelPickerPresenterImpl.setVehicles(presenter, vehicles)
                return
            }

            val trim = model.trim
            if (trim == null || trim.isEmpty()) {
                ModelPickerPresenterImpl.setVehicles(presenter, vehicles)
                return
            }

            // Compares the selected model's trim with each VIN and takes the first equal one; with
            // no match the whole list is shown.
            val vehicle = vehicles.firstOrNull { vehicle -> vehicle.vin == trim }
            if (vehicle == null) {
                ModelPickerPresenterImpl.setVehicles(presenter, vehicles)
                return
            }

            // A vehicle with a user value goes through the vehicle list; otherwise it is matched directly.
            if (vehicle.userVehicle?.isNotEmpty() == true && vehicle.userVehicle != "null") {
                ModelPickerPresenterImpl.setVehicles(presenter, vehicles)
            } else {
                presenter.notifyVehicleMatched(vehicle, model)
            }
        }
    }

    override fun onError(errorMessage: String) {
        // Only hides the spinner and shows the message; selectedModel stays set, so the user can
        // continue or retry.
        presenter.view?.hideLoadingIndicator()
        presenter.view?.showErrorMessage(errorMessage)
    }
}
