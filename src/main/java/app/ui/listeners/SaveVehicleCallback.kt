/*
 * Handles the result of creating a vehicle. Unauthenticated users, or a presenter with no Tesla
 * vehicle, just close the screen. Otherwise the Tesla vehicle is linked to the created vehicle
 * through updateTeslaVehicle, and DeleteVehicleCallback is reused because it only hides the
 * indicator and closes on success.
 */
package app.ui.listeners

import app.api.model.Vehicle as UserVehicleResponse
import app.misarel.remote.ApiService

class SaveVehicleCallback(private val presenter: VehiclePresenter) : ApiService.ApiCallback<UserVehicleResponse>() {
    override fun onSuccess(result: UserVehicleResponse) {
        if (!presenter.userDataRepository.isAuthenticated()) {
            presenter.view?.hideLoadingIndicator()
            presenter.view?.close()
            return
        }

        val t = presenter.teslaVehicleModel
        if (t == null) {
            presenter.view?.hideLoadingIndicator()
            presenter.view?.close()
            return
        }

        val token = presenter.getAccessToken()
        val urlPart = t.vehicleId
        val chargerId = result.vehicleId
        // A missing token, Tesla id or created vehicle id stops the update; the view receives null
        // and the loading indicator is hidden.
        if (token.isNullOrEmpty() || urlPart.isNullOrEmpty() || chargerId.isNullOrEmpty()) {
            val view = presenter.view ?: return
            view.showManufacturerName(null)
            view.hideLoadingIndicator()
            return
        }

        presenter.view?.showLoadingIndicator()
        presenter.api.updateTeslaVehicle(token, urlPart, chargerId, DeleteVehicleCallback(presenter))
    }

    override fun onError(message: String?) {
        presenter.view?.hideLoadingIndicator()
        presenter.view?.showErrorMessage(message)
    }

}
