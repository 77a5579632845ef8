/*
 * Closes the dialog on click; the state passed to the constructor is ignored.
 */
package app.device.add;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {
  public DismissListener(CarSelectionState state) {
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
