package app.charging.detail

import app.device.state.charging.ChargingSession
import app.misarel.remote.ApiService

class SessionListCallback(
    val presenter: ChargingPresenter2
) : ApiService.ApiCallback<List<ChargingSession>>() {
    /**
     * A null list is dropped; an empty list still reaches setSessions.
     */
    override fun onSuccess(data: List<ChargingSession>?) {
        data?.let { presenter.setSessions(it) }
    }

    override fun onError(error: String) {
    }

}
