/*
 * Handles the outcome of refresh's API call. Either result first stops the refresh indicator.
 * Success then replaces the presenter's cached records and pushes mapped items.
 */
package app.locations.list

import app.device.locations.LocationRecord
import app.misarel.remote.ApiService
import app.util.showMessage

class LocationsLoadCallback(private val presenter: LocationListPresenterImpl) : ApiService.ApiCallback<List<LocationRecord>>() {
    override fun onSuccess(result: List<LocationRecord>) {
        presenter.view?.hideRefreshing()
        presenter.locations = result
        presenter.view?.setLocations(presenter.toLocationItems(result))
    }

    override fun onError(reason: String) {
        presenter.view?.hideRefreshing()
        // The API's reason text is shown to the user as it is.
        presenter.view?.showMessage(message = reason)
    }
}
