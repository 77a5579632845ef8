/*
 * Click listener that forwards every click on its view to the DeviceUnavailableActivity's
 * onBackPressed, the same path as the system back action.
 */
package app.details.di;

import android.view.View;

import com.renlario.juicenetenterprise.device.details.DeviceUnavailableActivity;

public final class BackClickListener implements View.OnClickListener {
  public final DeviceUnavailableActivity activity;

  public BackClickListener(DeviceUnavailableActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}
