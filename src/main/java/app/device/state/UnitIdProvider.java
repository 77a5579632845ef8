/*
 * On each get(), reads the unit id String from the ChargingV2Activity intent's "UNIT_ID" extra.
 */
package app.device.state;

import android.app.Activity;

import com.renlario.juicenetenterprise.charge.ChargingV2Activity;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class UnitIdProvider implements Factory {
  public final DevicePollerHolder module;

  public final Provider<ChargingV2Activity> activityProvider;

  public UnitIdProvider(DevicePollerHolder module,
      Provider<ChargingV2Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    Activity activity = this.activityProvider.get();
    String unitId = activity.getIntent().getStringExtra("UNIT_ID");
    // A missing extra throws NullPointerException, so the activity must be launched with a unit
    // id.
    Intrinsics.checkNotNull(unitId);
    return unitId;
  }
}
