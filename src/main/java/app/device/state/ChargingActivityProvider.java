/*
 * Factory that on each get() hands out the ChargingV2Activity from its provider unchanged; it does
 * no work of its own.
 */
package app.device.state;

import com.renlario.juicenetenterprise.charge.ChargingV2Activity;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChargingActivityProvider implements Factory {
  public final DevicePollerHolder module;

  public final Provider<ChargingV2Activity> activityProvider;

  public ChargingActivityProvider(DevicePollerHolder module,
      Provider<ChargingV2Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    return this.activityProvider.get();
  }
}
