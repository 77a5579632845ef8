/*
 * Bound to one DeliveryType row. When its switch changes, it reaches the presenter through the
 * DeliveryItemListener the fragment gave the adapter and calls setItemChecked with the row's id.
 */
package app.notifications.deliveries;

import android.widget.CompoundButton;

import c.a.d.f0.notification.DeliveryType;

public final class DeliveryToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final DeliveriesAdapter owner;
  public final DeliveryType item;

  public DeliveryToggleListener(DeliveriesAdapter owner, DeliveryType item) {
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    ((DeliveryItemListener)owner.getOnDeliveryChangedListener()).fragment.presenter.setItemChecked(item.id, isChecked);
  }
}
