/*
 * Reads the station id and the details' own id from the fetched unit details. Only when both are
 * present does it request charger details for that station, through a DeviceModelCallback carrying
 * the details id and unit id. Failure hides the indicator and reports an error.
 */
package app.session.factory

import app.api.model.UnitDetails
import app.misarel.remote.ApiService

internal class SessionLookupCallback(
    private val presenter: SplashPresenterImpl,
    private val unitId: String
) : ApiService.ApiCallback<UnitDetails>() {
    override fun onSuccess(result: UnitDetails?) {
        val unitDetails = result as UnitDetails

        val stationId = unitDetails.station.id
        val sessionId = unitDetails.id

        if (stationId != null && sessionId != null) {
            presenter.api.fetchChargerDetails(stationId, DeviceModelCallback(presenter, sessionId, unitId))
        }
    }

    override fun onError(s: String?) {

        presenter.view?.hideLoadingIndicator()

        presenter.view?.onError()
    }

}
