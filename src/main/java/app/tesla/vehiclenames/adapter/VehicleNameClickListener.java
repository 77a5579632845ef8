/*
 * Turns a click on a vehicle-name row into an item event that carries the row position fixed when
 * the listener was built. The item's listener is looked up at click time, so a click that happens
 * before a listener is set is dropped.
 */
package app.tesla.vehiclenames.adapter;

import android.view.View;

import ui.recycler.holder.ItemEventListener;

import com.renlario.juicenetenterprise.tesla.tesla_vehicle_names.adapter.items.tesla_vehicle_name_item.TeslaVehicleNameItem;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleNameClickListener implements View.OnClickListener {
    public final TeslaVehicleNameItem item;
    public final int position;

    @Override
    public final void onClick(View view) {
        TeslaVehicleNameItem item = this.item;
        int position = this.position;
        Intrinsics.checkNotNullParameter(item, "this$0");
        ItemEventListener listener = item.getListener();
        if (listener != null) {
            listener.onItemEvent(position);
        }
    }

    public VehicleNameClickListener(TeslaVehicleNameItem item, int position) {
        this.item = item;
        this.position = position;
    }
}
