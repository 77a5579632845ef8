/*
 * On each get(), reads the session id String from the ChargingV2Activity intent's "SESSION_ID"
 * extra.
 */
package app.device.state;

import android.app.Activity;

import com.renlario.juicenetenterprise.charge.ChargingV2Activity;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class SessionIdProvider implements Factory {
  public final DevicePollerHolder module;

  public final Provider<ChargingV2Activity> activityProvider;

  public SessionIdProvider(DevicePollerHolder module,
      Provider<ChargingV2Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    Activity activity = this.activityProvider.get();
    String sessionId = activity.getIntent().getStringExtra("SESSION_ID");
    // A missing extra throws NullPointerException, so the activity must be launched with a session
    // id.
    Intrinsics.checkNotNull(sessionId);
    return sessionId;
  }
}
