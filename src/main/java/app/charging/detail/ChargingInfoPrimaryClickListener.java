/*
 * Click handler that asks the fragment's presenter to close the session; the clicked view itself
 * is ignored.
 */
package app.charging.detail;

import android.view.View;

public final class ChargingInfoPrimaryClickListener implements View.OnClickListener {
  public final ChargingFragment fragment;

  @Override public final void onClick(View view) {
    ChargingFragment fragment = this.fragment;
    fragment.getMPresenter().onSessionClosed();
  }

  public ChargingInfoPrimaryClickListener(ChargingFragment fragment) {
    this.fragment = fragment;
  }
}
