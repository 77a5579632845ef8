/*
 * Creates DeviceSettings through SettingsFactory.createSettings on each get, after checking that
 * the module is non-null. It throws NullPointerException with Dagger's message if creation yields
 * null.
 */
package app.injection;

import app.core.SettingsFactory;
import app.settings2.DeviceSettings;

import java.util.Objects;

public final class SettingsProvider implements dagger.internal.Factory {
  public final EmptyModule module;

  public SettingsProvider(EmptyModule module) {
    this.module = module;
  }

  @Override public Object get() {
    Objects.requireNonNull(this.module);
    DeviceSettings deviceSettings =
      SettingsFactory.createSettings();
    Objects.requireNonNull(deviceSettings, "Cannot return null from a non-@Nullable @Provides method");

    return deviceSettings;
  }
}
