/*
 * Finishes the initial station search. The loading indicator is hidden on either outcome, an error
 * is shown as a message, and each returned station becomes a map marker. It does not touch the
 * station cache that selectStation reads.
 */
package app.map.stations

import app.misarel.remote.ApiService
import app.util.showMessage
import io.swagger.client.v2.model.StationDetails

class StationsFetchCallback(private val presenter: StationsMapPresenterImpl) : ApiService.ApiCallback<List<StationDetails>>() {
    override fun onError(reason: String) {
        presenter.view?.hideLoadingIndicator()
        presenter.view?.showMessage(message = reason)
    }

    override fun onSuccess(stations: List<StationDetails>) {
        presenter.view?.hideLoadingIndicator()
        StationsMapPresenterImpl.addStationMarkers(presenter, stations)
    }
}
