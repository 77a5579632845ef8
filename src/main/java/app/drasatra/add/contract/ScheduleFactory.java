/*
 * Builds a ChargeActionsPresenter from the device id and the DeviceSettings enabled flag, both
 * read once when get runs.
 */
package app.drasatra.add.contract;

import app.box.cache.Connection;
import app.settings2.DeviceSettings;
import app.charge.actions.ChargeActionsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory class that assists in the creation of consistently named {@link ChargeActionsPresenter}
 * instances.
 */
public final class ScheduleFactory implements Factory<ChargeActionsPresenter> {
  public final Provider<Connection> deviceProvider;

  public final Provider<DeviceSettings> deviceSettingsProvider;

  public ScheduleFactory(Provider<Connection> deviceProvider,
      Provider<DeviceSettings> deviceSettingsProvider) {
    this.deviceProvider = deviceProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
  }

  @Override
  public ChargeActionsPresenter get() {
    Connection device = deviceProvider.get();
    DeviceSettings deviceSettings = deviceSettingsProvider.get();
    // A null device gives an empty id instead of an exception here. Only the boolean is passed, so
    // later changes to DeviceSettings do not reach this presenter.
    return new ChargeActionsPresenter((device != null) ? device.getId() : "",
        deviceSettings.isEnabled());
  }
}
