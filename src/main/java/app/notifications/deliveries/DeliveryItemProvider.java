/*
 * Dagger factory that supplies the notification being edited by reading the
 * NOTIFICATION_ITEM_EXTRA_KEY serializable extra from the DeliveriesActivity intent. A missing
 * extra makes requireNonNull throw a NullPointerException; a value of another type fails the cast
 * with a ClassCastException.
 */
package app.notifications.deliveries;

import c.a.d.f0.notification.NotificationType;

import com.renlario.juicenetenterprise.notifications.deliveries.DeliveriesActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Objects;

public final class DeliveryItemProvider implements Factory {
  public final Provider<DeliveriesActivity> activityProvider;

  public DeliveryItemProvider(Provider<DeliveriesActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    NotificationType notification = (NotificationType)this.activityProvider.get().getIntent().getSerializableExtra("NOTIFICATION_ITEM_EXTRA_KEY");
    Objects.requireNonNull(notification, "Cannot return null from a non-@Nullable @Provides method");
    return notification;
  }
}
