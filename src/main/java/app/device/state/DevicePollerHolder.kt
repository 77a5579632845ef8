package app.device.state

/**
 * Holds at most one poller, null until one is assigned.
 */
class DevicePollerHolder {
    var poller: DeviceModelSource? = null
}
