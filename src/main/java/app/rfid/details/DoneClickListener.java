/*
 * Click handler that closes the host activity of the details fragment it holds when the done
 * button is tapped.
 */
package app.rfid.details;

import android.view.View;

public final class DoneClickListener implements View.OnClickListener {
  public final RfidDetailsFragment fragment;

  public DoneClickListener(RfidDetailsFragment rfidDetailsFragment) {
    this.fragment = rfidDetailsFragment;
  }

  @Override 
  public final void onClick(View view) {
    fragment.getActivity().finish();
  }
}
