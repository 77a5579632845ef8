/*
 * Handles the Tesla token request started by VehicleListPresenter: on success it shows loading and
 * fetches Tesla vehicles, on failure it opens the Tesla web login.
 */
package app.tesla.vehicle.select

import app.tesla.di.TeslaLoginRepository

internal class TeslaAuthListener(val presenter: VehicleListPresenter) : TeslaLoginRepository.TokenCallback {
    override fun onSuccess() {
        presenter.view?.showLoadingIndicator()
        presenter.api.fetchTeslaVehicles(TeslaVehiclesCallback(presenter = presenter))
    }

    override fun onFailure() {
        presenter.view?.openTeslaWebLogin()
    }
}
