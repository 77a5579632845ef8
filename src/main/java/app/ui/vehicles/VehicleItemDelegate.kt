/*
 * Supplies view holders for the vehicle_item layout. createViewHolder wraps an inflated row in a
 * VehicleItemViewHolder. Its bind method casts the list item to VehicleItemModel and the listener
 * to VehicleItemListener, then hands both to the row's VehicleItem view.
 */
package app.ui.vehicles

import android.view.View
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.ev.vehicle_list.vehicle_item.VehicleItem
import ui.recycler.holder.BaseViewHolder
import ui.recycler.holder.ItemEventListener
import ui.recycler.holder.ListItem
import ui.recycler.holder.ViewHolderCreator

class VehicleItemDelegate : ViewHolderCreator(R.layout.vehicle_item) {

    override fun createViewHolder(itemView: View): BaseViewHolder {
        return VehicleItemViewHolder(itemView)
    }

    class VehicleItemViewHolder(rootView: View) : BaseViewHolder(rootView) {

        val vehicleItemView = bindView<VehicleItem>(R.id.vehicle_item)

        override fun bind(position: Int, item: ListItem, listener: ItemEventListener?) {
            // Throws ClassCastException if the item is not a VehicleItemModel; a null listener
            // passes through the nullable cast below.
            val vehicle = item as VehicleItemModel
            val binChannelItemListener = listener as VehicleItemListener?
            vehicleItemView.value.listener = binChannelItemListener
            vehicleItemView.value.bind(position, vehicle)
        }
    }
}
