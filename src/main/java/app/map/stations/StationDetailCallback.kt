/*
 * Finishes a charger-details request. Either outcome hides the loading indicator. An error then
 * shows its reason, and a success opens the details screen. Once the view is dropped, both do
 * nothing.
 */
package app.map.stations

import app.charger.ChargerSummary
import app.misarel.remote.ApiService
import app.util.showMessage

class StationDetailCallback(private val presenter: StationsMapPresenterImpl) : ApiService.ApiCallback<ChargerSummary>() {
    override fun onError(reason: String) {
        presenter.view?.hideLoadingIndicator()
        presenter.view?.showMessage(message = reason)
    }
    override fun onSuccess(result: ChargerSummary) {
        presenter.view?.hideLoadingIndicator()
        presenter.view?.openDeviceDetails(result)
    }
}
