/*
 * Dagger factory that supplies the full notification list from the NOTIFICATION_LIST_EXTRA_KEY
 * extra of the DeliveriesActivity intent, throwing a NullPointerException when the extra is
 * absent.
 */
package app.notifications.deliveries;

import com.renlario.juicenetenterprise.notifications.deliveries.DeliveriesActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.List;
import java.util.Objects;

public final class DeliveryListProvider implements Factory {
  public final Provider<DeliveriesActivity> activityProvider;

  public DeliveryListProvider(Provider<DeliveriesActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    // The raw List cast does not check element types; a wrong element fails only when it is later
    // read as a NotificationType.
    List notifications = (List)this.activityProvider.get().getIntent().getSerializableExtra("NOTIFICATION_LIST_EXTRA_KEY");
    Objects.requireNonNull(notifications, "Cannot return null from a non-@Nullable @Provides method");
    return notifications;
  }
}
