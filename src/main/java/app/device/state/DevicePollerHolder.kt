/*
 * Mutable holder for a DeviceModelSource, exposed as a plain Java field.
 */
package app.device.state

class DevicePollerHolder {
    @JvmField var poller: DeviceModelSource? = null
}
