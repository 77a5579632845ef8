/*
 * Holds one vehicle row's name and range strings, tied to the vehicle_item layout.
 */
package app.ui.vehicles

import com.renlario.juicenetenterprise.R
import ui.recycler.holder.ListItem

data class VehicleItemModel(val name: String, val range: String) :
    ListItem {
    override fun getLayoutResId(): Int = R.layout.vehicle_item
}
