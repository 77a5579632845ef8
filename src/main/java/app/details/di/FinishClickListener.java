/*
 * Dialog button listener used by showDeviceError; any click, whichever button, finishes the
 * activity that hosts the fragment.
 */
package app.details.di;

import android.content.DialogInterface;

public final class FinishClickListener implements DialogInterface.OnClickListener {
  public final DeviceDetailsFragment host;

  public FinishClickListener(DeviceDetailsFragment host) {
    this.host = host;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    host.getActivity().finish();
  }
}
