/*
 * Countdown-screen view contract extending app.charging.start.StartChargingView with device name,
 * connection label, storing and showing remaining time, countdown state and progress-bar range.
 */
package app.charge.wait

import app.charge.wait.state.ConnectionMode
import app.charge.wait.state.WaitStatus

interface StartChargingView : app.charging.start.StartChargingView {
    fun setDeviceName(deviceName: String)
    fun showConnectionState(connectionState: ConnectionMode)
    fun getRemainingTime(): Long
    fun showRemainingTime(remainingTimeMillis: Long)
    fun showCountdownState(countdownTimerState: WaitStatus)
    fun setRemainingTime(remainingTimeMillis: Long, startTimeMillis: Long)
    fun saveRemainingTime(startTimeMillis: Long)
    fun resetProgress()
    fun setProgressRange(minimum: Int, maximum: Int)

}
