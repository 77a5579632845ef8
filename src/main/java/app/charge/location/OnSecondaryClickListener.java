/*
 * Sends the row's device to the presenter's secondary action through the adapter's listener and
 * its fragment. The adapter uses this listener for devices that cannot charge.
 */
package app.charge.location;

import android.view.View;

public final class OnSecondaryClickListener implements View.OnClickListener {
   public final DeviceListAdapter.ViewHolder holder;
   public final DeviceListItem device;

   public OnSecondaryClickListener(DeviceListAdapter.ViewHolder holder, DeviceListItem device) {
      this.holder = holder;
      this.device = device;
   }

   @Override
   public final void onClick(View view) {
      DeviceListAdapter.ViewHolder holder = this.holder;
      DeviceListItem device = this.device;
      DeviceListAdapter.ActionHandler listener = holder.getAdapter().listener;
      // With no listener set, the tap is ignored.
      if (listener != null) {
         ((DeviceListActionHandler)listener).fragment.presenter.onSecondaryAction(device);
      }
   }
}
