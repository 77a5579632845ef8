/*
 * Handles a tap on a notification row's delivery control and picks a presenter action from the
 * item's current delivery state. The adapter's click listener must be a NotificationsFragment,
 * since every branch casts it to reach the presenter.
 */
package app.notifications;

import android.view.View;

import c.a.d.f0.notification.DeliveryType;
import c.a.d.f0.notification.NotificationType;

import java.util.HashMap;
import java.util.List;

public final class NotificationDeliveryClickListener implements View.OnClickListener {
    public final NotificationsAdapter adapter;
    public final NotificationType item;
    public final int position;

    public NotificationDeliveryClickListener(NotificationType notificationType, NotificationsAdapter notificationsAdapter, int position) {
        this.item = notificationType;
        this.adapter = notificationsAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Any enabled delivery leads to markRead, which turns all of the item's deliveries off.
        if (this.item.hasEnabledDelivery()) {
            ((NotificationsFragment) this.adapter.getOnItemClickListener()).presenter.markRead(this.position);
        } else {
            HashMap<Integer, DeliveryType> deliveryTypes = this.item.deliveryTypes;
            // A null map makes the tap do nothing.
            if (deliveryTypes != null) {
                // A single delivery type is selected directly, several are passed on to the presenter
                if (deliveryTypes.size() == 1) {
                    ((NotificationsFragment) this.adapter.getOnItemClickListener()).presenter.selectItem(this.position);
                } else {
                    // An empty map also lands here, and onItemClicked ignores it because it needs
                    // at least two types.
                    NotificationsAdapter.OnItemClickListener listener = this.adapter.getOnItemClickListener();
                    List<NotificationType> items = this.adapter.getItems();
                    ((NotificationsFragment) listener).presenter.onItemClicked(this.item, items);
                }
            }
        }
    }
}
