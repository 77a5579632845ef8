/*
 * Receives the periodic location fetch and redraws the devices of the presenter's location when it
 * appears in the reply. It rearms the presenter's timer after success and error alike, which keeps
 * the refresh loop running.
 */
package app.charge.location

import app.device.locations.LocationRecord
import app.misarel.remote.ApiService

class LocationTimerCallback(val presenter: LocationPresenter) : ApiService.ApiCallback<ArrayList<LocationRecord>>() {
    override fun onSuccess(response: ArrayList<LocationRecord>) {

        for (loc in response) {
            if (loc.locationId == presenter.location.locationId) {
                presenter.view?.showDevices(DeviceListItem.toListItems(loc.availability))
                break
            }
        }
        presenter.startRefreshTimer()
    }

    override fun onError(message: String) {
        presenter.startRefreshTimer()
    }

}
