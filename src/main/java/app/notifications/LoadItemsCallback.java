/*
 * Request callback for the single delivery change made by selectItem. It holds the presenter, the
 * changed item, and a copy of the delivery as it was before the change. On error it reloads the
 * presenter's list from the repository and writes the saved enabled flag back onto the held item.
 */
package app.notifications;

import app.misarel.remote.ApiService;
import c.a.d.f0.notification.DeliveryType;
import c.a.d.f0.notification.NotificationType;

public class LoadItemsCallback extends ApiService.ApiCallback {
    public final DeliveryType delivery;
    public final NotificationType item;
    public final NotificationsPresenterImpl presenter;

    public LoadItemsCallback(NotificationsPresenterImpl notificationsPresenterImpl, NotificationType notificationType, DeliveryType deliveryType) {
        this.presenter = notificationsPresenterImpl;
        this.item = notificationType;
        this.delivery = deliveryType;
    }

    @Override
    public void onSuccess(Object result) {
        // The local items were already updated
    }

    @Override
    public void onError(String message) {
        this.presenter.repository.getNotifications();
        this.presenter.items = this.presenter.repository.getNotifications();
        // Restore the delivery state saved before the change
        this.item.deliveryTypes.get(this.delivery.id).enabled = this.delivery.enabled;
        // The view may have been dropped while the request ran, so the error and the refreshed
        // list are shown only to an attached, active view.
        if (this.presenter.view != null && this.presenter.view.isActive()) {
            this.presenter.view.showError(message);
            this.presenter.view.updateItems(this.presenter.items);
        }
    }
}
