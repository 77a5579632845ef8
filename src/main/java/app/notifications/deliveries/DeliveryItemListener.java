/*
 * Holds the fragment so DeliveryToggleListener can reach its presenter when a delivery switch
 * changes.
 */
package app.notifications.deliveries;

public final class DeliveryItemListener implements DeliveriesAdapter.OnDeliveryChangedListener {
  public final DeliveriesFragment fragment;

  public DeliveryItemListener(DeliveriesFragment fragment) {
    this.fragment = fragment;
  }
}
