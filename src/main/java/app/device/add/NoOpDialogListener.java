/*
 * Click listener whose handler does nothing; the host passed in is ignored.
 */
package app.device.add;

import android.content.DialogInterface;

public class NoOpDialogListener implements DialogInterface.OnClickListener {
  public NoOpDialogListener(SettingsHost host) {
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) { }
}
