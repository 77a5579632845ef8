/*
 * Handles a finished vehicle-details load. It hides the indicator, requests the vehicle list
 * through StationListCallback and, when a session is pending and the unit exists, sends
 * updateSession with energies derived from a new ChargingSession built from the constructor's
 * vehicle. HideIndicatorCallback clears the indicator shown for that update.
 */
package app.charging.detail

import app.charger.connector.VehicleDetails
import app.device.model.VehicleUnitRef
import app.device.state.charging.ChargingSession
import app.misarel.remote.ApiService

class SessionLoadCallback(
    private val presenter: ChargingPresenterImpl,
    private val userVehicle: VehicleDetails
) : ApiService.ApiCallback<VehicleDetails>() {
    override fun onSuccess(data: VehicleDetails?) {
        presenter.apply {
            view?.hideLoadingIndicator()
            // Get list of stations
            api.loadVehicleList(StationListCallback(presenter))

            // Nothing more happens when no session is pending or the device model has no outlet
            // with mUnitId.
            pendingSessionId?.let { sessionId ->
                mDeviceModel.getOutletById(mUnitId)?.let { unit ->

                    view?.showLoadingIndicator()
                    val sessionInfo = ChargingSession(unit, userVehicle, userData.distanceDivisor)
                    // Stored on the presenter before the desired capacity below reads it back
                    // through lastSession.
                    lastSession = sessionInfo

                    val deviceCapacity = sessionInfo.unitCapacity
                    // Takes baseEnergy if it lies from 1 to unitCapacity minus 1, otherwise
                    // offsetEnergy under the same test, otherwise 0. With capacity 80, base 0 and
                    // offset 30 give 30; base 80 and offset 90 give 0.
                    val startingCapacity =
                        sessionInfo.baseEnergy
                            .takeIf { it in 1 until deviceCapacity }
                            ?: sessionInfo.offsetEnergy
                            .takeIf { it in 1 until deviceCapacity }
                            ?: 0


                    // Keeps totalEnergy when it is from 1 to unitCapacity inclusive; anything
                    // else, including 0 or negatives, becomes unitCapacity. With capacity 80, 50
                    // stays 50 and 0 becomes 80.
                    val desiredCapacity = lastSession?.let {
                        when (it.totalEnergy) {
                            in 1..it.unitCapacity -> it.totalEnergy
                            else -> it.unitCapacity
                        }
                    }

                    // Null when the unit has no primary plug.
                    val portId = unit.primaryPlug?.plugId

                    api.updateSession(
                        if (startingCapacity != null && desiredCapacity != null) {
                            VehicleUnitRef(
                                startingCapacity,
                                desiredCapacity,
                                mUnitId,
                                portId,
                                userVehicle.vehicleId
                            )
                        } else
                            null,
                        sessionId,
                        HideIndicatorCallback(this)
                    )
                }
            }
        }
    }

    override fun onError(message: String?) {
        presenter.apply {
            view?.hideLoadingIndicator()
            view?.showErrorMessage(message)
        }
    }
}
