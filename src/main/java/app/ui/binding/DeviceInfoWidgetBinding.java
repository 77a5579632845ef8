/*
 * Binds the three child views of a DeviceInfoWidget that is itself the root. The bind method casts
 * the root first, then looks up icon, subtitle and title in that order, throwing a
 * NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renlario.juicenetenterprise.device.details.widgets.device_info_widget.DeviceInfoWidget;
import com.renlario.juicenetenterprise.R;

public final class DeviceInfoWidgetBinding {
  @NonNull
  public final DeviceInfoWidget widget;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * bind always passes the same object as rootView and widget; only widget is stored.
   */
  public DeviceInfoWidgetBinding(@NonNull DeviceInfoWidget rootView,
      @NonNull DeviceInfoWidget widget, @NonNull ImageView icon, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.widget = widget;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static DeviceInfoWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before any id is checked.
      DeviceInfoWidget widget = (DeviceInfoWidget) rootView;

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = com.renlario.juicenetenterprise.R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once cast again as rootView and once as the already cast widget.
      return new DeviceInfoWidgetBinding((DeviceInfoWidget) rootView, widget, icon, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
