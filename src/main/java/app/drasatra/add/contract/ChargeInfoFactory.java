/*
 * Builds a SummaryPresenter for the device settings screen from the current Connection and the
 * settings activity, taking a value from each provider on every get call. The Connection comes
 * from a box lookup that can find nothing, and the factory passes a null device on unchanged.
 */
package app.drasatra.add.contract;

import app.box.cache.Connection;
import app.charge.summary.SummaryPresenter;

import com.renlario.juicenetenterprise.b2c.settings.JNDeviceSettingsActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory class that assists in the creation of consistently named {@link SummaryPresenter}
 * instances.
 */
public final class ChargeInfoFactory implements Factory<SummaryPresenter> {
  public final Provider<Connection> deviceProvider;

  public final Provider<JNDeviceSettingsActivity>
      activityProvider;

  public ChargeInfoFactory(Provider<Connection> deviceProvider,
      Provider<JNDeviceSettingsActivity> activityProvider) {
    this.deviceProvider = deviceProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public SummaryPresenter get() {
    Connection device = deviceProvider.get();
    JNDeviceSettingsActivity activity = activityProvider.get();
    return new SummaryPresenter(device, activity);
  }
}
