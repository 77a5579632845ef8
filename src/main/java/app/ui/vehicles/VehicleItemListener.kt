/*
 * Callback that takes a vehicle row's position; it is handed to each VehicleItem view.
 */
package app.ui.vehicles

import ui.recycler.holder.ItemEventListener

interface VehicleItemListener : ItemEventListener {
    fun onVehicleClicked(position: Int)
}
