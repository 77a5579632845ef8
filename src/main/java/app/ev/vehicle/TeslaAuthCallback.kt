/*
 * Reports the Tesla token request back to the picker. Both outcomes hide the spinner, record in
 * teslaAuthorized whether tokens were obtained, and refresh the list.
 */
package app.ev.vehicle

import app.tesla.di.TeslaLoginRepository

class TeslaAuthCallback(val presenter: ModelPickerPresenterImpl) : TeslaLoginRepository.TokenCallback {

    override fun onSuccess() {
        presenter.view?.hideLoadingIndicator()
        presenter.teslaAuthorized = true
        presenter.refreshView()
    }

    override fun onFailure() {
        presenter.view?.hideLoadingIndicator()
        presenter.teslaAuthorized = false
        presenter.refreshView()
    }
}
