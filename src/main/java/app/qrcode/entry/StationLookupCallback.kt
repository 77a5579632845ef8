/*
 * Turns a unit lookup into a second charger lookup that uses the station id. When the id is
 * missing or the call fails, it hides loading, shows the scan toast and resumes scanning.
 */
package app.qrcode.entry

import app.api.model.UnitDetails
import app.misarel.remote.ApiService

class StationLookupCallback(val api: ScanPresenter) : ApiService.ApiCallback<UnitDetails>() {
    override fun onSuccess(o: UnitDetails?) {
        o?.station?.id?.let { api.api.fetchChargerDetails(it, DeviceLookupCallback(api, it)) }
        if (o?.station?.id == null) {
            api.view?.hideLoadingIndicator()
            api.view?.showScanToast()
            api.view?.resumeScanning()
        }

    }

    override fun onError(reason: String) {
        if (api.view?.isActive() == true) {
            api.view?.hideLoadingIndicator()
            api.view?.showScanToast()
            api.view?.resumeScanning()
        }
    }
}
