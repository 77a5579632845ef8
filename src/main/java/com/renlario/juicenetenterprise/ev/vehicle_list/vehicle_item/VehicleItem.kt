/*
 * A list row view. It shows a vehicle's name and driving range and reports taps, by row position,
 * to an optional listener.
 */
package com.renlario.juicenetenterprise.ev.vehicle_list.vehicle_item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import ui.extensions.setTextOrHide
import app.ui.vehicles.VehicleItemListener
import app.ui.vehicles.VehicleItemModel
import app.util.lazyFindView
import com.renlario.juicenetenterprise.R

class VehicleItem(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, defaultStyle) {

    private val title by lazyFindView<TextView>(R.id.title)
    private val drivingRange by lazyFindView<TextView>(R.id.driving_range)

    var listener: VehicleItemListener? = null

    /**
     * Call this for each row. setOnClickListener replaces any earlier listener, so a reused row
     * reports only its latest position. A tap does nothing while listener is null.
     */
    fun bind(position: Int, model: VehicleItemModel) {
        title.setTextOrHide(model.name)
        drivingRange.setTextOrHide(model.range)

        setOnClickListener {
            listener?.onVehicleClicked(position)
        }
    }

    companion object {
        /**
         * This is passed as defStyleAttr. Zero tells the framework not to look up a default style
         * attribute.
         */
        const val defaultStyle = 0
    }
}
