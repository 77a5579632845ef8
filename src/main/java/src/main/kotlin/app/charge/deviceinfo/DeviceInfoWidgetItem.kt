package app.charge.deviceinfo

import android.view.View

/**
 * Pairs one DeviceInfoWidgetModel with an optional click listener property.
 */
class DeviceInfoWidgetItem(
        val model: DeviceInfoWidgetModel,
        listener: View.OnClickListener? = null) {

    // The listener argument is not stored; this property is always null
    val clickListener: View.OnClickListener? = null
}
