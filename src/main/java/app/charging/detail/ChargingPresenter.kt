/*
 * Declares the charging screen's presenter, which drives the screen, follows device updates,
 * starts and stops charging, and picks vehicles.
 */
package app.charging.detail

import app.device.state.DeviceModelListener
import mvp.base.Presenter

interface ChargingPresenter : Presenter<ChargingView>, DeviceModelListener {

    fun startCharging()

    fun stopCharging()

    fun selectVehicle(index: Int)

    fun refreshSession()

    fun onSessionClosed()

}
