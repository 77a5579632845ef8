/*
 * Click handler that calls stopCharging on the fragment's presenter; the stop confirmation dialog
 * installs it as its positive button action.
 */
package app.charging.detail;

import android.view.View;

public final class ChargingInfoSecondaryClickListener implements View.OnClickListener {
  public final ChargingFragment fragment;

  @Override public final void onClick(View view) {
    ChargingFragment fragment = this.fragment;
    fragment.getMPresenter().stopCharging();
  }

  public ChargingInfoSecondaryClickListener(ChargingFragment fragment) {
    this.fragment = fragment;
  }
}
