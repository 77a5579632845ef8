/*
 * Last step of the splash lookup chain: on success it hides the loading indicator and asks the
 * view to open charging with the summary and both stored ids. On failure it hides the indicator
 * and reports an error.
 */
package app.session.factory

import app.charger.ChargerSummary
import app.misarel.remote.ApiService

internal class DeviceModelCallback(private val presenter: SplashPresenterImpl, private val stationId: String, private val unitId: String) : ApiService.ApiCallback<ChargerSummary>() {

    override fun onSuccess(result: ChargerSummary?) {
        val chargerSummary = result as ChargerSummary
        presenter.view?.hideLoadingIndicator()
        presenter.view?.openChargingActivity(stationId, chargerSummary, unitId)
    }

    override fun onError(s: String?) {
        presenter.view?.hideLoadingIndicator()
        presenter.view?.onError()
    }
}
