/*
 * Holds one shared integer default, zero, in the interface's companion object.
 */
package app.charge.deviceinfo

interface DeviceInfoDefaults {
    companion object {
        val DEFAULT_VALUE: Int = 0
    }
}
