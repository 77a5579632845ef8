package app.charge.deviceinfo

import android.view.View

/**
 * Pairs one DeviceInfoWidgetModel with an optional click listener property.
 */
class DeviceInfoWidgetItem(
        @JvmField val model: DeviceInfoWidgetModel,
        listener: View.OnClickListener? = null) {

    // Holds the listener argument; null when none was given
    @JvmField val clickListener: View.OnClickListener? = listener
}
