/*
 * Presenter contract for the countdown screen: start session, unlock device, report connection.
 */
package app.charge.wait

import app.charger.ChargerSummary
import mvp.base.Presenter

interface StartChargingPresenterContract : Presenter<StartChargingView> {
    fun startChargingSession(sessionId: String, deviceModel: ChargerSummary)
    fun unlockDevice()
    fun isConnected():Boolean
}
