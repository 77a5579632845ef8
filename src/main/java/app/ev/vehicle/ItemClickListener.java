/*
 * Ties one vehicle model item to a click handler, so a click passes that captured item to the
 * adapter listener's onItemSelected.
 */
package app.ev.vehicle;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
  public final ModelsAdapter owner;

  public final VehicleModelItem item;

  public ItemClickListener(ModelsAdapter owner, VehicleModelItem vehicleItem) {
    this.owner = owner;
    this.item = vehicleItem;
  }

  @Override public final void onClick(View view) {
    ModelsAdapter owner = this.owner;
    VehicleModelItem item = this.item;

    // The listener is read when the click happens, not when this object is built.
    owner.listener.onItemSelected(item);
  }
}
