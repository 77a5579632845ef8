/*
 * Screen contract for deliveries: showDeliveries renders a notification's delivery types,
 * showError shows a message.
 */
package app.notifications.deliveries;

import androidx.annotation.NonNull;

import c.a.d.f0.notification.NotificationType;

import mvp.base.BaseView;

public interface DeliveriesView extends BaseView {
  void showError(final String message);

  void showDeliveries(@NonNull final NotificationType notification);
}
