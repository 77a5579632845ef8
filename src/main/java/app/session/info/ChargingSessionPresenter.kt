package app.session.info

import app.device.state.DeviceModelListener
import mvp.base.Presenter

/**
 * Charging session presenter
 */
interface ChargingSessionPresenter : Presenter<ChargingSessionView>, DeviceModelListener {
	/**
	 * Refresh charging session
	 */
	fun refresh()

	/**
	 * Start charging the unit
	 */
	fun startCharge()

	/**
	 * Stop charging the unit
	 */
	fun stopCharge()
}
