/*
 * Binds the rate row views from an existing root. bind looks up rate_icon, rate_title_view,
 * rate_unavailable and rate_value in that order and throws a NullPointerException naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renlario.juicenetenterprise.R;

public final class RateItemBinding {
  @NonNull
  public final ImageView rateIcon;

  @NonNull
  public final TextView rateTitle;

  @NonNull
  public final TextView rateValue;

  /**
   * Only the icon, title and value are stored; rootView and rateUnavailable are accepted but
   * dropped, and the class has no getRoot.
   */
  public RateItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView rateIcon,
      @NonNull TextView rateTitle, @NonNull LinearLayout rateUnavailable,
      @NonNull TextView rateValue) {
    this.rateIcon = rateIcon;
    this.rateTitle = rateTitle;
    this.rateValue = rateValue;
  }

  @NonNull
  public static RateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rate_icon;
      ImageView rateIcon = rootView.findViewById(id);
      if (rateIcon == null) {
        break missingId;
      }

      id = R.id.rate_title_view;
      TextView rateTitle = rootView.findViewById(id);
      if (rateTitle == null) {
        break missingId;
      }

      // rate_unavailable must exist for bind to succeed, even though the binding does not keep it.
      id = R.id.rate_unavailable;
      LinearLayout rateUnavailable = rootView.findViewById(id);
      if (rateUnavailable == null) {
        break missingId;
      }

      id = R.id.rate_value;
      TextView rateValue = rootView.findViewById(id);
      if (rateValue == null) {
        break missingId;
      }

      // The root cast runs after all four lookups, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new RateItemBinding((LinearLayout) rootView, rateIcon, rateTitle, rateUnavailable,
          rateValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
