/*
 * Binds the children of a SelectVehicleWidget that serves as its own root. The bind method checks
 * car_container, label, left_arrow and right_arrow in that order, throwing a NullPointerException
 * naming the first missing id. Only then does it cast the root to the widget type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.charge.charging.v2.select_vehicle_widget.SelectVehicleWidget;

public final class SelectVehicleBinding {

  public final SelectVehicleWidget widget;

  public final ImageView leftArrow;

  public final ImageView rightArrow;

  public final TextView label;

  /**
   * bind passes the same object as rootView and widget, and only widget is kept; carContainer is
   * checked by bind but not stored.
   */
  public SelectVehicleBinding(@NonNull SelectVehicleWidget rootView,
      @NonNull ConstraintLayout carContainer, @NonNull TextView label,
      @NonNull ImageView leftArrow, @NonNull ImageView rightArrow,
      @NonNull SelectVehicleWidget widget) {

    this.widget = widget;
    this.label = label;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
  }

  @NonNull
  public static SelectVehicleBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.car_container;
      ConstraintLayout carContainer = view.findViewById(id);
      if (carContainer == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = view.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      ImageView leftArrow = view.findViewById(id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = view.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      // Because the cast comes last, a root of another type throws ClassCastException only after
      // all four child ids are found.
      SelectVehicleWidget widget = (SelectVehicleWidget) view;

      return new SelectVehicleBinding(widget, carContainer, label, leftArrow,
          rightArrow, widget);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
