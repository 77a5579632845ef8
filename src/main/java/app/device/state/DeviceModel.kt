/*
 * Holds one charger summary and a set of listeners, and runs one poll timer while any listener is
 * registered. Adding a listener delivers the stored summary at once and starts the timer if none
 * runs. Removing the last listener cancels the timer.
 */
package app.device.state

import android.os.CountDownTimer
import app.charger.ChargerSummary
import app.misarel.remote.ApiService
import java.util.concurrent.CopyOnWriteArraySet

class DeviceModel(var device: ChargerSummary?) : DeviceModelSource {
    var service: ApiService? = null
    var pollTimer: CountDownTimer? = null
    var listeners: CopyOnWriteArraySet<DeviceModelListener?> = CopyOnWriteArraySet()

    override fun addListener(deviceModelListener: DeviceModelListener, service: ApiService?) {
        // Each call replaces the service, so later polls use the service from the most recent
        // registration.
        this.service = service
        device?.let { deviceModelListener.onDeviceUpdated(device = it) }
        listeners.add(deviceModelListener)

        if (pollTimer == null) {
            pollTimer = DevicePollTimer(this).apply {
                start()
            }
        }
    }

    override fun removeListener(deviceModelListener: DeviceModelListener) {
        listeners.remove(deviceModelListener)

        if (listeners.size == 0) {
            pollTimer?.cancel()
            pollTimer = null
        }
    }
}
