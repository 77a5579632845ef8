/*
 * Wraps an already inflated session row so callers reach its progress text directly;
 * NavHeaderBinding.bind builds one for the header's session view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renlario.juicenetenterprise.R;

/**
 * Binds current_charge_menu_layout: one charging session in the drawer header.
 */
public final class CurrentChargeMenuLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chargingProgress;

  public CurrentChargeMenuLayoutBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView chargingProgress) {
    this.rootView = rootView;
    this.chargingProgress = chargingProgress;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentChargeMenuLayoutBinding bind(@NonNull final View rootView) {
    // The given view is itself the root, so it must be a LinearLayout or the cast throws
    // ClassCastException; the progress text is found by id under it.
    return new CurrentChargeMenuLayoutBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.charging_progress));
  }
}
