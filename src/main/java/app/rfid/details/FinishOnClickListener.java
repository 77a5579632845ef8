/*
 * Click handler that finishes the details activity it holds; it ignores the tapped view, so any
 * button can share it.
 */
package app.rfid.details;

import android.view.View;

import com.renlario.juicenetenterprise.rfid.details.RfidDetailsActivity;

public final class FinishOnClickListener implements View.OnClickListener {
  public final RfidDetailsActivity activity;

  public FinishOnClickListener(RfidDetailsActivity rfidDetailsActivity) {
    this.activity = rfidDetailsActivity;
  }

  @Override
  public final void onClick(View v) {
    activity.finish();
  }
}
