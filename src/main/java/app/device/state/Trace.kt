package app.device.state

import android.util.Log

/**
 * Logs this text at the most detailed (verbose) level.
 */
internal fun String.trace() {
    Log.v("DeviceModel", this)
}
