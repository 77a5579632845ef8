/*
 * Supplies the Connection for the device settings screen by looking it up in BoxManager with the
 * box id string extra from the activity's launching intent. When a box is found, get also copies
 * the box name into the activity's deviceName field, so the activity must already exist with its
 * intent set when get runs. When no box is found, deviceName keeps its previous value and get
 * returns the result of a second lookup.
 */
package app.drasatra.add.contract;

import app.box.cache.BoxManager;
import app.box.cache.Connection;
import app.box.cache.MisaRelDevice;

import com.renlario.juicenetenterprise.b2c.settings.JNDeviceSettingsActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityNameFactory implements Factory<Connection> {
  public final Provider<JNDeviceSettingsActivity>
      activityProvider;

  public final Provider<BoxManager> deviceManagerProvider;

  public ActivityNameFactory(Provider<JNDeviceSettingsActivity>
      activityProvider, Provider<BoxManager> deviceManagerProvider) {
    this.activityProvider = activityProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public Connection get() {
    JNDeviceSettingsActivity activity = activityProvider.get();
    BoxManager deviceManager = deviceManagerProvider.get();

    String stringExtra = activity.getIntent().getStringExtra("JUICE_BOX_ID_EXTRA_KEY");
    Connection box = deviceManager.getBoxById(stringExtra);
    if (box != null) {
      // Any box that is found is assumed to be a MisaRelDevice; other types throw
      // ClassCastException.
      MisaRelDevice device = (MisaRelDevice) box;
      activity.deviceName = device.getName();
    }
    return deviceManager.getBoxById(stringExtra);
  }
}
