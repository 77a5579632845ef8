/*
 * Inflates a plug item row and binds its icon, maximum power text and type text. The inflate
 * method inflates with no parent and checks plug_icon, plug_max_power and plug_type in that order.
 * It throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlario.juicenetenterprise.R;

public final class PlugItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView maxPower;

  @NonNull
  public final TextView type;

  public PlugItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView maxPower, @NonNull TextView type) {
    this.rootView = rootView;
    this.icon = icon;
    this.maxPower = maxPower;
    this.type = type;
  }

  @NonNull
  public static PlugItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument is ignored. With a null root the inflater returns the layout's own root
    // and builds no layout parameters for a container, so whoever adds the view must supply them.
    View rootView = inflater.inflate(R.layout.plug_item, null, false);
    // attaching to a parent is not supported
    if (attachToParent) {
      throw null;
    }
    int id;
    missingId: {
      id = R.id.plug_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.plug_max_power;
      TextView maxPower = rootView.findViewById(id);
      if (maxPower == null) {
        break missingId;
      }

      id = R.id.plug_type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The root cast happens after all three ids are found, so a root that is not a LinearLayout
      // surfaces as ClassCastException.
      return new PlugItemBinding((LinearLayout) rootView, icon, maxPower, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
