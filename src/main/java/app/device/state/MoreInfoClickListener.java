/*
 * On click, shows the more_info_button from the menu item's action view, hides the clicked view,
 * and slides the activity over to its mChargingInfoV2Fragment.
 */
package app.device.state;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.charge.ChargingV2Activity;

import app.charging.detail.ChargingFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MoreInfoClickListener implements View.OnClickListener {
  public final MenuItem menuItem;

  public final ChargingV2Activity activity;

  @Override public final void onClick(View view) {
    MenuItem menuItem = this.menuItem;
    ChargingV2Activity activity = this.activity;
    View actionView;
    Button button;
    if (menuItem != null && (actionView = menuItem.getActionView()) != null) {
      button = actionView.findViewById(R.id.more_info_button);
    } else {
      button = null;
    }
    if (button != null) {
      button.setVisibility(View.VISIBLE);
    }
    // The clicked view is hidden after the button is shown, so if the two are the same view it
    // ends up hidden.
    view.setVisibility(View.GONE);
    ChargingFragment fragment = activity.mChargingInfoV2Fragment;
    // A never-set mChargingInfoV2Fragment throws UninitializedPropertyAccessException, and the
    // visibility changes made above stay in place.
    if (fragment == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mChargingInfoV2Fragment");
      throw null;
    }
    activity.replaceFragmentSlide(fragment);
  }

  public MoreInfoClickListener(MenuItem menuItem, ChargingV2Activity activity) {
    this.menuItem = menuItem;
    this.activity = activity;
  }
}
