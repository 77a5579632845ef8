/*
 * Dagger factory that supplies the ChargerSummary stored as the DEVICE_MODEL extra of
 * DeviceDetailsActivity's intent.
 */
package app.details.di;

import com.renlario.juicenetenterprise.device.details.DeviceDetailsActivity;

import app.charger.ChargerSummary;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Objects;

public final class DeviceModelProvider implements Factory {
  public final Provider<DeviceDetailsActivity> activityProvider;

  public DeviceModelProvider(Provider<DeviceDetailsActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {return Objects.requireNonNull((ChargerSummary) activityProvider.get().getIntent().getSerializableExtra("DEVICE_MODEL"), "Cannot return null from a non-@Nullable @Provides method");
  }
}
