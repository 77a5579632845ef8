/*
 * Click handler that forwards a tap to saveCard on the fragment's presenter, so that presenter
 * must already be set on the fragment.
 */
package app.rfid.details;

import android.view.View;

public final class SaveClickListener implements View.OnClickListener {
  public final RfidDetailsFragment fragment;

  public SaveClickListener(RfidDetailsFragment rfidDetailsFragment) {
    this.fragment = rfidDetailsFragment;
  }

  @Override 
  public final void onClick(View view) {
    fragment.presenter.saveCard();
  }
}
