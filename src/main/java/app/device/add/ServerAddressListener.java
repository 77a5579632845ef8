/*
 * Saves the address typed in the dialog as the test server, switches it on, then reapplies the
 * network settings.
 */
package app.device.add;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Toast;

import app.core.AppPreferences;
import app.core.BaseApplication;
import app.core.BaseApplication2;

public class ServerAddressListener implements DialogInterface.OnClickListener {
  public final SettingsHost host;
  public final EditText input;
  public final Context context;

  public ServerAddressListener(SettingsHost host, EditText input, Context context) {
    this.host = host;
    this.input = input;
    this.context = context;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    String value = input.getText().toString();

    // Only a fully empty field is refused with a toast; whitespace is not trimmed, so a blank
    // entry is saved.
    if(value.isEmpty()) {
      Toast.makeText(context, "Can't use empty address))", Toast.LENGTH_SHORT).show();
      return;
    }

    // Ensures a trailing slash: "api" becomes "api/", while "api/" is kept as it is.
    if(!value.endsWith("/"))
      value += "/";

    AppPreferences preferences = ((BaseApplication2)BaseApplication.instance).settings;
    preferences.setTestServerEnabled(true);
    // Written straight through the preferences editor under this key; apply saves asynchronously.
    SharedPreferences.Editor editor = preferences.prefs.edit();
    editor.putString("test.server.value", value);
    editor.apply();
    ((BaseApplication2)BaseApplication.instance).applyNetworkSettings();
  }
}
