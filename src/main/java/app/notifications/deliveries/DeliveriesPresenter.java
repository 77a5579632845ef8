/*
 * Presenter contract for the deliveries screen; setItemChecked switches one delivery type by id.
 */
package app.notifications.deliveries;

import mvp.base.Presenter;

public interface DeliveriesPresenter extends Presenter<DeliveriesView> {
  void setItemChecked(Integer id, boolean isChecked);
}
