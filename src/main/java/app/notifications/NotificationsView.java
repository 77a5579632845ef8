/*
 * Display operations the notifications presenter calls on its screen: errors, the full item list,
 * in-place refreshes and opening deliveries.
 */
package app.notifications;

import java.util.List;

import c.a.d.f0.notification.NotificationType;
import mvp.base.BaseView;

public interface NotificationsView extends BaseView {
    void openDeliveries(NotificationType item, List<NotificationType> items);
    void showError(String message);
    void showItems(List<NotificationType> items);
    void updateItems(List<NotificationType> items);
}
