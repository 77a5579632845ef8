/*
 * Ends an API call for the vehicle screen: on success it hides the loading indicator and closes
 * the view, and on error it passes the message to the view.
 */
package app.ui.listeners

import app.misarel.remote.ApiService

class DeleteVehicleCallback(private val presenter: VehiclePresenter) : ApiService.ApiCallback<Void>() {

    override fun onSuccess(result: Void?) {
        presenter.view?.hideLoadingIndicator()
        presenter.view?.close()
    }

    override fun onError(message: String?) {
        presenter.view?.hideLoadingIndicator()
        presenter.view?.showManufacturerName(message)
    }

}
