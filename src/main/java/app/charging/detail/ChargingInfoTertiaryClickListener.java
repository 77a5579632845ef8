/*
 * Click handler that calls startCharging on the fragment's presenter, which it reads at click
 * time.
 */
package app.charging.detail;

import android.view.View;

public final class ChargingInfoTertiaryClickListener implements View.OnClickListener {
  public final ChargingFragment fragment;

  @Override public final void onClick(View view) {
    ChargingFragment fragment = this.fragment;
    fragment.getMPresenter().startCharging();
  }

  public ChargingInfoTertiaryClickListener(ChargingFragment fragment) {
    this.fragment = fragment;
  }
}
