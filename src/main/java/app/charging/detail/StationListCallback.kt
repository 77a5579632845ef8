package app.charging.detail

import app.device.state.charging.ChargingSession
import app.misarel.remote.ApiService

class StationListCallback(private val presenter: ChargingPresenter2) :
    ApiService.ApiCallback<List<ChargingSession>>() {
    override fun onSuccess(data: List<ChargingSession>?) {
        // A null list leaves the sessions unchanged. Errors are ignored.
        data?.let { presenter.setSessions(it) }
    }

    override fun onError(message: String?) {

    }
}
