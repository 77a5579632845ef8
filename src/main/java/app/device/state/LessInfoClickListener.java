/*
 * On click, hides the clicked view and shows the less_info_button from the menu item's action
 * view. It then slides the activity over to its mSessionInfoV2Fragment.
 */
package app.device.state;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.charge.ChargingV2Activity;

import app.session.info.ChargingSessionFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LessInfoClickListener implements View.OnClickListener {
  public final MenuItem menuItem;

  public final ChargingV2Activity activity;

  @Override public final void onClick(View view) {
    MenuItem menuItem = this.menuItem;
    ChargingV2Activity activity = this.activity;
    view.setVisibility(View.GONE);
    View actionView;
    Button button;
    // If the menu item is null or has no action view, no button is shown, but the fragment swap
    // below still runs.
    if (menuItem != null && (actionView = menuItem.getActionView()) != null) {
      button = actionView.findViewById(R.id.less_info_button);
    } else {
      button = null;
    }
    if (button != null) {
      button.setVisibility(View.VISIBLE);
    }
    ChargingSessionFragment fragment = activity.mSessionInfoV2Fragment;
    // If the activity never set mSessionInfoV2Fragment, this throws
    // UninitializedPropertyAccessException naming that property. The visibility changes above are
    // already applied by then.
    if (fragment == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mSessionInfoV2Fragment");
      throw null;
    }
    activity.replaceFragmentSlide(fragment);
  }

  public LessInfoClickListener(MenuItem menuItem, ChargingV2Activity activity) {
    this.menuItem = menuItem;
    this.activity = activity;
  }
}
