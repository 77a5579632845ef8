package app.charging.start

import app.device.state.DeviceModelSource

/**
 * Process-wide holder; DeviceModelInfoFactory reuses the first source stored here.
 */
object DeviceModelInfoHolder {
    var instance: DeviceModelSource? = null
}
