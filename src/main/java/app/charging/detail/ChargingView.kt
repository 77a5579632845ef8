/*
 * Lists the calls a charging presenter makes on its screen beyond those of StartChargingView.
 * These cover state, summary and parameter display, the charge/stop button swap, the refresh
 * spinner and the vehicle list. They also launch the VIN scanner and EV parameter screens.
 */
package app.charging.detail

import app.charging.start.StartChargingView
import app.device.state.charging.ChargingDetails
import app.device.state.charging.ChargingVM
import app.device.state.charging.SessionParameterVM
import app.device.state.charging.ChargingSession as SessionParams
import app.vehicle.state.NamedFlag

interface ChargingView : StartChargingView {

    fun showChargingState(chargingVM: ChargingVM)

    fun showChargeButton()

    fun showPollingEnergy(energyAtPlugin: Int?, energyToAdd: Int?)

    fun openEvParameters(sessionId: String, evParameters: SessionParams)

    fun showStopButton()

    fun showSessionSummary(chargingDetails: ChargingDetails)

    fun openVinScanner(fromB2c: Boolean, skipAddLaterFlow: Boolean)

    fun showSessionParameters(sessionParameters: List<SessionParameterVM>)

    fun setRefreshing(b: Boolean)

    fun setVehicles(vehicles: List<NamedFlag>)

}
