/*
 * Opens details for the row's device by passing it to the presenter, reached through the adapter's
 * listener. That listener must be a DeviceListActionHandler whose fragment has a presenter.
 */
package app.charge.location;

import android.view.View;

public final class OnDetailsClickListener implements View.OnClickListener {
   public final DeviceListAdapter.ViewHolder holder;
   public final DeviceListItem device;

   public OnDetailsClickListener(DeviceListAdapter.ViewHolder holder, DeviceListItem device) {
      this.holder = holder;
      this.device = device;
   }

   @Override
   public final void onClick(View view) {
      DeviceListAdapter.ViewHolder holder = this.holder;
      DeviceListItem device = this.device;
      ((DeviceListActionHandler)holder.getAdapter().listener).fragment.presenter.onDetailsAction(device);
   }
}
