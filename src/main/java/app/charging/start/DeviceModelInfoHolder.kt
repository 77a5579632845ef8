package app.charging.start

import app.device.state.DeviceModelSource

/**
 * Process-wide holder; DeviceModelInfoFactory keeps its source per screen instead.
 */
object DeviceModelInfoHolder {
    var instance: DeviceModelSource? = null
}
