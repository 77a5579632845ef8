/*
 * Keeps one notification and the full notification list in step when a delivery type is switched
 * on or off, then saves the whole list through the repository. takeView stores the view and pushes
 * the notification to it at once. dropView clears the view, and the save callback touches the view
 * only while it is set and active.
 */
package app.notifications.deliveries;

import androidx.annotation.Nullable;

import app.misarel.remote.ApiService;

import c.a.d.f0.notification.DeliveryType;
import c.a.d.f0.notification.NotificationType;
import app.client.feature.data.notifications.NotificationsRepository;

import java.util.List;

public class DeliveriesPresenterImpl implements DeliveriesPresenter {
  @Nullable
  public DeliveriesView view;
  public NotificationsRepository repository;
  public NotificationType notification;
  public List<NotificationType> notifications;

  public DeliveriesPresenterImpl(NotificationsRepository repository,
                                 NotificationType notification,
                                 List<NotificationType> notifications) {
    this.repository = repository;
    this.notification = notification;
    this.notifications = notifications;
  }

  @Override
  public void takeView(Object view) {
    this.view = (DeliveriesView) view;
    this.view.showDeliveries(notification);
  }

  @Override
  public void dropView() {
    view = null;
  }

  @Override
  public void setItemChecked(Integer id, boolean isChecked) {
    // deliveryTypes is keyed by delivery type id; an unknown id leaves everything unchanged.
    final DeliveryType deliveryType = notification.deliveryTypes.get(id);

    if (deliveryType == null) {
      return;
    }

    // The copy is taken before enabled changes, so it still holds the old value.
    final DeliveryType copy = new DeliveryType(deliveryType);
    deliveryType.enabled = isChecked;

    // The item and the list come from separate intent extras, so the list entry with the same
    // notification id is changed too. If that entry lacks this delivery type the method returns
    // before saving; if no entry matches, the unchanged list is still saved.
    for (NotificationType notificationType: notifications) {
      if (notificationType.id.equals(notification.id)) {
        final DeliveryType matchingDelivery = notificationType.deliveryTypes.get(id);

        if (matchingDelivery == null) {
          return;
        }

        matchingDelivery.enabled = isChecked;
        break;
      }
    }

    repository.updateNotifications(notifications, new ApiService.ApiCallback<Void>() {
      @Override
      public void onError(String errorMessage) {
        repository.getNotifications();
        notifications = repository.getNotifications();
        // Restore the delivery type's state from before the change
        notification.deliveryTypes.get(copy.id).enabled = copy.enabled;
        if ((view != null) && (view.isActive())) {
          view.showError(errorMessage);
          view.showDeliveries(notification);
        }
      }

      @Override
      public void onSuccess(Void result) {
      }
    });
  }
}
