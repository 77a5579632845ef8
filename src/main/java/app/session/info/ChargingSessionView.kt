/*
 * Screen operations that ChargingSessionFragment implements on top of StartChargingView. They draw
 * unit info, plug rows, rate, max power and address, swap the start and stop buttons, and control
 * the refresh indicator.
 */
package app.session.info

import app.charging.start.StartChargingView
import app.charger.ChargerSummary
import app.device.model.ChargingUnit
import app.device.model.Plug

interface ChargingSessionView : StartChargingView {
	fun setRefreshing(isRefreshing: Boolean)
	fun showSessionInfo(unit: ChargingUnit)
	fun showChargeButton()
	fun showChargingRate(rate: Double?, pricePerKwH: String?)
	fun showStopButton()
	fun showPlugs(plugsListV2: ArrayList<Plug>, unitShortName: String, unitV2: ChargingUnit?)
	fun showAddress(deviceModel: ChargerSummary?)
	fun showMaxPower(maxPower: Double?, unitShortName: String?)
}
