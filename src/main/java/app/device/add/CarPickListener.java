/*
 * Handles a pick in the car list, where indices below cars.size() are cars and the extra last row
 * reconnects; with two cars, rows 0 and 1 select a car and row 2 reconnects.
 */
package app.device.add;

import android.content.DialogInterface;

public class CarPickListener implements DialogInterface.OnClickListener {
  public final CarSelectionState state;

  public CarPickListener(CarSelectionState state) {
    this.state = state;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (which == this.state.deviceInfo.cars.size()) {
      this.state.device.reconnect();
    } else {
      this.state.device.setCallback(this.state.deviceInfo.cars.get(which));
    }
    dialog.dismiss();

    if (this.state.refreshAction != null) {
      this.state.refreshAction.run();
    }
  }
}
