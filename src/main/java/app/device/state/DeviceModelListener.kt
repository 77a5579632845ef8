/*
 * Callback that receives a charger summary, either the stored one or a newly polled one.
 */
package app.device.state

import app.charger.ChargerSummary

interface DeviceModelListener {
    fun onDeviceUpdated(device: ChargerSummary)
}
