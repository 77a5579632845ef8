package app.charge.deviceinfo

import android.view.View

/**
 * Pairs one DeviceInfoWidgetModel with an optional click listener property.
 */
class DeviceInfoWidgetItem(
        @JvmField val model: DeviceInfoWidgetModel,
        listener: View.OnClickListener? = null) {

    // The listener argument is not stored; this property is always null
    @JvmField val clickListener: View.OnClickListener? = null
}
