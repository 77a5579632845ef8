/*
 * Supplies the DeviceModelSource kept on the DevicePollerHolder module. A DeviceModel is built
 * from the injected ChargerSummary only on the first call.
 */
package app.device.state;

import app.charger.ChargerSummary;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class LazySessionProvider implements Factory {
  public final DevicePollerHolder module;

  public final Provider<ChargerSummary> sessionProvider;

  public LazySessionProvider(DevicePollerHolder module, Provider<ChargerSummary> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Object get() {
    DevicePollerHolder devicePollerHolder = this.module;
    // The summary is fetched on every call, but once the poller exists, later summaries are
    // ignored.
    ChargerSummary chargerSummary = this.sessionProvider.get();
    // The source is created once and then reused by the module
    if (devicePollerHolder.poller == null) {
      devicePollerHolder.poller = new DeviceModel(chargerSummary);
    }
    DeviceModelSource deviceModelSource = devicePollerHolder.poller;
    Intrinsics.checkNotNull(deviceModelSource);
    return deviceModelSource;
  }
}
