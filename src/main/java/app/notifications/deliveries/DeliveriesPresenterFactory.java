/*
 * Dagger factory that builds a new DeliveriesPresenterImpl on every get call from three providers:
 * the notifications repository, the notification being edited and the full notification list. The
 * item and list providers read their values from the hosting activity's intent (see
 * DeliveryItemProvider and DeliveryListProvider).
 */
package app.notifications.deliveries;

import c.a.d.f0.notification.NotificationType;
import app.client.feature.data.notifications.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.List;

public final class DeliveriesPresenterFactory implements Factory {
  public final Provider<NotificationsRepository> repositoryProvider;
  public final Provider<NotificationType> itemProvider;
  public final Provider<List<NotificationType>> listProvider;

  public DeliveriesPresenterFactory(Provider<NotificationsRepository> repositoryProvider, Provider<NotificationType> itemProvider, Provider<List<NotificationType>> listProvider) {
    this.repositoryProvider = repositoryProvider;
    this.itemProvider = itemProvider;
    this.listProvider = listProvider;
  }

  @Override
  public Object get() {
    NotificationsRepository repository = this.repositoryProvider.get();
    NotificationType notification = this.itemProvider.get();
    List<NotificationType> notifications = this.listProvider.get();
    return new DeliveriesPresenterImpl(repository, notification, notifications);
  }
}
