/*
 * Forwards a tap on a notification row to the presenter's onItemClicked, with the item and the
 * adapter's current list. That opens the deliveries screen only for items with two or more
 * delivery types. The adapter's listener must be a NotificationsFragment, or the cast throws.
 */
package app.notifications;

import android.view.View;

import c.a.d.f0.notification.NotificationType;

import java.util.List;

public final class NotificationItemClickListener implements View.OnClickListener {
    public final NotificationsAdapter adapter;
    public final NotificationType item;

    public NotificationItemClickListener(NotificationsAdapter notificationsAdapter, NotificationType notificationType) {
        this.adapter = notificationsAdapter;
        this.item = notificationType;
    }

    @Override
    public final void onClick(View view) {
        NotificationsAdapter.OnItemClickListener listener = this.adapter.getOnItemClickListener();
        List<NotificationType> items = this.adapter.getItems();
        ((NotificationsFragment) listener).presenter.onItemClicked(this.item, items);
    }
}
