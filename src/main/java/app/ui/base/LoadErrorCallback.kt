/*
 * Callback for the non-enterprise vehicle list request. On failure it hides the loader and
 * navigates as onSessionsLoaded(null) would; on success it passes the list on.
 */
package app.ui.base

import app.charger.connector.VehicleDetails
import app.misarel.remote.ApiService

class LoadErrorCallback(val presenter: UserPresenter<*>) : ApiService.ApiCallback<List<VehicleDetails>?>() {
    override fun onError(reason: String) {
        presenter.view?.hideLoadingIndicator()
        presenter.view?.openTutorialsOrChargers(presenter.shouldShowTutorials())
    }

    override fun onSuccess(result: List<VehicleDetails>?) { presenter.onSessionsLoaded(result) }

}
