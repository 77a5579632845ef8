/*
 * Handles the charger-details reply for a tapped session. Each callback first hides the loading
 * indicator, then opens charging or reports a problem, and does nothing once the presenter's view
 * is gone.
 */
package app.history.session2

import app.charger.ChargerSummary
import app.misarel.remote.ApiService
import app.util.showMessage

class SessionDetailsCallback(val presenter: SessionDetailsPresenter, val sessionDetails: ChargingSession) : ApiService.ApiCallback<ChargerSummary?>() {

    override fun onSuccess(chargerSummary: ChargerSummary?) {
        if (presenter.view != null) {
            presenter.view!!.hideLoadingIndicator()
            // Charging opens only with both a summary and a non-empty idTag. Otherwise a load
            // error is shown.
            if (chargerSummary != null && !sessionDetails.idTag.isNullOrEmpty()) {
                presenter.view?.openCharging(chargerSummary, sessionDetails)
            } else {
                presenter.view?.showLoadError()
            }
        }
    }

    override fun onError(reason: String) {
        if (presenter.view != null) {
            presenter.view?.hideLoadingIndicator()
            presenter.view?.showMessage(message = reason)
        }
    }

    override fun onErrorMessage(message: String?) {
        if (presenter.view != null) {
            presenter.view?.hideLoadingIndicator()
            // An error message still opens charging, using an empty ChargerSummary.
            presenter.view?.openCharging(ChargerSummary(), sessionDetails)
        }
    }
}
