/*
 * Sends the row's device to the presenter's primary action through the adapter's listener and its
 * fragment. The adapter puts this listener on the button when the device can charge.
 */
package app.charge.location;

import android.view.View;

public final class OnPrimaryClickListener implements View.OnClickListener {
   public final DeviceListAdapter.ViewHolder holder;
   public final DeviceListItem device;

   public OnPrimaryClickListener(DeviceListAdapter.ViewHolder holder, DeviceListItem device) {
      this.holder = holder;
      this.device = device;
   }

   @Override
   public final void onClick(View view) {
      DeviceListAdapter.ViewHolder holder = this.holder;
      DeviceListItem device = this.device;
      DeviceListAdapter.ActionHandler listener = holder.getAdapter().listener;
      // Taps that come before the fragment sets the listener are dropped.
      if (listener != null) {
         ((DeviceListActionHandler)listener).fragment.presenter.onPrimaryAction(device);
      }
   }
}
