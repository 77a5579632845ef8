/*
 * Reports a click on a vehicle row to the item's event listener, using the position captured when
 * this listener was made; with no listener set, nothing happens.
 */
package app.ui.vehicles;

import android.view.View;

import com.renlario.juicenetenterprise.ev.vehicle_list.vehicle_item.VehicleItem;

import ui.recycler.holder.ItemEventListener;

public final class VehicleClickListener implements View.OnClickListener {
    public final VehicleItem vehicle;
    /**
     * Fixed at construction, so a row whose position changes needs a new listener.
     */
    public final int position;
    
    public VehicleClickListener(VehicleItem vehicleItem, int position) {
        super();
        this.vehicle = vehicleItem;
        this.position = position;
    }
    
    @Override
    public final void onClick(View view) {
        final ItemEventListener listener = this.vehicle.getListener();
        if (listener != null) {
            listener.onItemEvent(this.position);
        }
    }
}
