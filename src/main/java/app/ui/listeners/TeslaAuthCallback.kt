/*
 * Continues after Tesla tokens are fetched. On success, a known Tesla vehicle is synced at once;
 * otherwise the vehicle list is fetched to find it. On failure, the default model is used unless
 * the Tesla vehicle has a non-empty userVehicle other than the text "null", in which case the
 * screen closes.
 */
package app.ui.listeners

import app.tesla.di.TeslaLoginRepository

class TeslaAuthCallback(private val presenter: VehiclePresenter) : TeslaLoginRepository.TokenCallback {
    override fun onSuccess() {
        val vehicle = presenter.teslaVehicleModel
        if (vehicle != null) {
            VehiclePresenter.syncTeslaVehicle(presenter, vehicle)
            return
        }

        val name = presenter.userVehicle
        presenter.view?.showLoadingIndicator()
        presenter.api.fetchTeslaVehicles(VehicleListCallback(presenter, name))
    }

    override fun onFailure() {
        val model = presenter.teslaVehicleModel
        val username = model?.userVehicle
        if (model == null || username.isNullOrEmpty() || username == "null") {
            presenter.view?.hideLoadingIndicator()
            VehiclePresenter.fallbackToDefaultModel(presenter)
        } else {
            presenter.view?.close()
        }
    }
}
