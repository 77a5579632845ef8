/*
 * Reads the ChargerSummary passed to ChargingV2Activity in its launching intent under the
 * "DEVICE_MODEL" extra.
 */
package app.device.state;

import android.app.Activity;

import com.renlario.juicenetenterprise.charge.ChargingV2Activity;

import java.io.Serializable;

import app.charger.ChargerSummary;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceModelProvider implements Factory {
  public final DevicePollerHolder module;

  public final Provider<ChargingV2Activity> activityProvider;

  public DeviceModelProvider(DevicePollerHolder module,
      Provider<ChargingV2Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    Activity activity = this.activityProvider.get();
    Serializable serializableExtra = activity.getIntent().getSerializableExtra("DEVICE_MODEL");
    // A missing extra throws NullPointerException here, so the activity must always be started
    // with it.
    Intrinsics.checkNotNull(serializableExtra);
    // If the extra holds some other Serializable, the cast throws ClassCastException.
    return (ChargerSummary) serializableExtra;
  }
}
