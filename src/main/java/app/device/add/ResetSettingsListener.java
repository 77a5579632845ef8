/*
 * On click, turns the test server off, clears its stored value and reapplies the network settings
 * so the change takes effect.
 */
package app.device.add;

import android.content.DialogInterface;
import android.widget.EditText;

import app.core.AppPreferences;
import app.core.BaseApplication;
import app.core.BaseApplication2;

public class ResetSettingsListener implements DialogInterface.OnClickListener {
  public final SettingsHost host;
  public final EditText input;

  public ResetSettingsListener(SettingsHost host, EditText input) {
    this.host = host;
    this.input = input;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // Settings come from the application instance cast to BaseApplication2, so that must be its
    // actual type.
    AppPreferences preferences = ((BaseApplication2)BaseApplication.instance).settings;
    preferences.setTestServerEnabled(false);
    preferences.setTestServerValue(null);
    ((BaseApplication2)BaseApplication.instance).applyNetworkSettings();
  }
}
