/*
 * Registration contract, where addListener also supplies the service used for polling.
 */
package app.device.state

import app.misarel.remote.ApiService

interface DeviceModelSource {
    fun addListener(listener: DeviceModelListener, service: ApiService?)
    fun removeListener(listener: DeviceModelListener)
}
