package app.session.factory

import app.charger.StationItem
import app.misarel.remote.ApiService

internal class DeviceListCallback(private val presenter: SplashPresenterImpl) : ApiService.ApiCallback<List<StationItem>>() {
    override fun onSuccess(result: List<StationItem>?) {
        // Only the first station is used; a null or empty list or a station without a label ends in
        // onError.
        val list = result as List<StationItem>?

        list?.firstOrNull()?.let {
            val chargerId = it.label
            val unitId = it.stationId
            chargerId?.let {
                presenter.run {
                    api.fetchUnitDetails(chargerId, SessionLookupCallback(presenter, unitId))
                }
            }
        } ?: presenter.view?.onError()
    }

    override fun onError(s: String) {
        presenter.view?.onError()
    }
}
