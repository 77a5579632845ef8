/*
 * Builds a ChargeLimitPresenter from the current Connection and the Application, taking each from
 * its provider on every get call. SettingsController.takeView checks the presenter's
 * chargeController for null before it uses it.
 */
package app.drasatra.add.contract;

import android.app.Application;

import app.box.cache.Connection;
import app.charge.limit.ChargeLimitPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerMonitorFactory implements Factory<ChargeLimitPresenter> {
  public final Provider<Connection> deviceProvider;

  public final Provider<Application> applicationProvider;

  public PowerMonitorFactory(
      Provider<Connection> deviceProvider,
      Provider<Application> applicationProvider) {
    this.deviceProvider = deviceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChargeLimitPresenter get() {
    Connection device = deviceProvider.get();
    Application application = applicationProvider.get();
    return new ChargeLimitPresenter(device, application);
  }
}
