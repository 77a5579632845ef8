/*
 * Actions the notifications list and its rows request from the presenter: loading, markRead,
 * selectItem and item clicks.
 */
package app.notifications;

import java.util.List;

import c.a.d.f0.notification.NotificationType;
import mvp.base.Presenter;

public interface NotificationsPresenter extends Presenter<NotificationsView> {
    void loadNotifications();
    void markRead(int index);
    void onItemClicked(NotificationType item, List<NotificationType> items);
    void selectItem(int index);
}
