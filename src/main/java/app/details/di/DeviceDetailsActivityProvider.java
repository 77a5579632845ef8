/*
 * Dagger factory that returns the details activity from its provider and throws a
 * NullPointerException with a fixed message if that provider yields null.
 */
package app.details.di;

import com.renlario.juicenetenterprise.device.details.DeviceDetailsActivity;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

public final class DeviceDetailsActivityProvider implements Factory {
   public final Provider<DeviceDetailsActivity> activityProvider;

   public DeviceDetailsActivityProvider(Provider<DeviceDetailsActivity> activityProvider) {
      this.activityProvider = activityProvider;
   }

   @Override
   public Object get() {
      // Each get asks the provider again rather than caching the activity.
      DeviceDetailsActivity activity = this.activityProvider.get();
      Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
      return activity;
   }
}
