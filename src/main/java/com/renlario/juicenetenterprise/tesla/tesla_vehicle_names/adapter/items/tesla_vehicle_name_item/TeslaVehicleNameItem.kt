/*
 * Row view for one Tesla vehicle name: each bind sets the title from the model and installs a
 * click listener built from this view and the row position.
 */
package com.renlario.juicenetenterprise.tesla.tesla_vehicle_names.adapter.items.tesla_vehicle_name_item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import ui.extensions.setTextOrHide
import app.tesla.vehiclenames.adapter.TeslaVehicleNameItemModel
import app.tesla.vehiclenames.adapter.VehicleNameClickListener
import ui.recycler.holder.ItemEventListener as VehicleNameListener
import app.util.lazyFindView
import com.renlario.juicenetenterprise.R

class TeslaVehicleNameItem(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, DEFAULT_VALUE) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val title: TextView by lazyFindView(R.id.title)

    /**
     * Not assigned in this class; whoever creates or binds the row sets it.
     */
    var listener: VehicleNameListener? = null

    fun bindModel(position: Int, model: TeslaVehicleNameItemModel) {
        title.setTextOrHide(model.name)
        // Each bind replaces the click listener, so a recycled row reports its new position rather
        // than the one from an earlier bind.
        setOnClickListener(VehicleNameClickListener(this, position))
    }

}
