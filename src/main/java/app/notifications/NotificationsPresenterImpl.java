/*
 * Presenter for the notification list, holding the current items, the repository and the attached
 * view. takeView attaches the view and adds the presenter to the repository's listeners, and
 * dropView undoes both; while attached, lists can arrive through setItems. Delivery changes are
 * applied to the local items first and then sent as a whole list through updateNotifications. If
 * the update fails, the list is reloaded from the repository and the error is shown.
 */
package app.notifications;

import app.misarel.remote.ApiService;
import app.client.feature.data.notifications.GetNotificationsCallbackWrapper;
import app.client.feature.data.notifications.NotificationsRepository;
import app.client.feature.data.notifications.RepositoryListener;
import c.a.d.f0.notification.DeliveryType;
import c.a.d.f0.notification.NotificationType;

import java.util.List;

public class NotificationsPresenterImpl implements NotificationsPresenter, RepositoryListener {
    public List<NotificationType> items;
    public NotificationsRepository repository;
    public NotificationsView view;

    public NotificationsPresenterImpl(NotificationsRepository repository) {
        this.repository = repository;
    }

    /**
     * Fetches the list from the API through the repository, and shows the loading indicator only
     * to an active view.
     */
    public final void loadItems() {
        if (this.view != null && this.view.isActive()) {
            this.view.showLoadingIndicator();
        }
        NotificationsRepository notificationsRepository = this.repository;

        ApiService.ApiCallback callbackWrapper = new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                // On success the items are stored even with no view attached, so the next takeView
                // takes the cached path instead of fetching again.
                items = (List) result;
                if (view != null) {
                    view.hideLoadingIndicator();
                    view.showItems(items);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null && view.isActive()) {
                    view.hideLoadingIndicator();
                    view.showErrorMessage(message);
                }
            }
        };

        notificationsRepository.api.fetchNotifications(new GetNotificationsCallbackWrapper(notificationsRepository, callbackWrapper));
    }

    @Override
    public void loadNotifications() {
        loadItems();
    }

    @Override
    public void takeView(Object obj) {
        this.view = (NotificationsView) obj;
        NotificationsRepository notificationsRepository = this.repository;
        // The contains check keeps the presenter registered only once, even if takeView runs
        // repeatedly without dropView.
        if (!notificationsRepository.listeners.contains(this)) {
            notificationsRepository.listeners.add(this);
        }
        // Once any list has been loaded, the repository's copy is shown directly; the first
        // attach, with items still null, fetches instead.
        if (this.items != null) {
            this.repository.getNotifications();
            this.items = this.repository.getNotifications();
            if (this.view != null) {
                this.view.hideLoadingIndicator();
                this.view.showItems(this.items);
            }
        } else {
            loadItems();
        }
    }

    @Override
    public void dropView() {
        this.repository.listeners.remove(this);
        this.view = null;
    }

    @Override
    public void setItems(List<NotificationType> notificationTypes) {
        this.items = notificationTypes;
        if (this.view != null) {
            this.view.showItems(notificationTypes);
        }
    }

    @Override
    public void onItemClicked(NotificationType notificationType, List<NotificationType> notificationTypes) {
        // Only items with two or more delivery types open the deliveries screen. A null, empty or
        // single-type map does nothing here.
        if (notificationType.deliveryTypes != null && notificationType.deliveryTypes.size() >= 2 && this.view != null) {
            this.view.openDeliveries(notificationType, notificationTypes);
        }
    }

    @Override
    public void selectItem(int index) {
        // Requires an index in range and a non-empty deliveryTypes map, because iterator().next()
        // throws NoSuchElementException on an empty map. The first key follows HashMap order, and
        // that delivery's id is then used as the lookup key.
        NotificationType item = this.items.get(index);
        Integer keyDelivery = item.deliveryTypes.keySet().iterator().next();
        Integer id = item.deliveryTypes.get(keyDelivery).id;
        DeliveryType deliveryType = item.deliveryTypes.get(id);
        if (deliveryType != null) {
            // The copy keeps the enabled flag from before the change, so LoadItemsCallback can
            // restore it if the update fails.
            DeliveryType clone = new DeliveryType(deliveryType);
            deliveryType.enabled = true;
            // Finds the item with the same id in the list and enables its matching delivery. If
            // that item lacks the delivery, the method returns before any update is sent.
            for (NotificationType notificationType : this.items) {
                if (notificationType.id.equals(item.id)) {
                    DeliveryType matchingDelivery = notificationType.deliveryTypes.get(id);
                    if (matchingDelivery == null) {
                        return;
                    }
                    matchingDelivery.enabled = true;
                    break;
                }
            }
            this.repository.updateNotifications(this.items, new LoadItemsCallback(this, item, clone));
        }
    }

    @Override
    public void markRead(int index) {
        NotificationType item = this.items.get(index);
        // Every delivery of the item is disabled locally before the request, so the list shows the
        // change at once.
        for (DeliveryType deliveryType : item.deliveryTypes.values()) {
            deliveryType.enabled = false;
        }
        this.repository.updateNotifications(this.items, new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                // The local items were already updated
            }

            @Override
            public void onError(String message) {
                // On failure the local change is replaced by the repository's list, which is shown
                // again if the view is active.
                items = NotificationsPresenterImpl.this.repository.getNotifications();
                if (view != null && view.isActive()) {
                    view.showError(message);
                    view.updateItems(items);
                }
            }
        });
    }
}
