/*
 * Binds the children of a VelleniaWidget root. bind requires action_button, info, subtitle and
 * title and throws a NullPointerException that names the first missing id; the constructor copies
 * the found views into fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.my_chargers.vellenia_widget.VelleniaWidget;

/**
 * Binds a vellenia widget. The root argument is not stored, and widget holds the same object.
 */
public final class VelleniaBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final VelleniaWidget widget;

  /**
   * Arguments follow the lookup order in bind, except that the widget sits second, between the
   * button and the texts.
   */
  public VelleniaBinding(@NonNull VelleniaWidget rootView, @NonNull Button actionButton,
      @NonNull VelleniaWidget widget, @NonNull TextView infoText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.actionButton = actionButton;
    this.widget = widget;
    this.infoText = infoText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static VelleniaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast sits between the first and second lookups. A root that is not a VelleniaWidget
      // but has an action_button throws ClassCastException, while one lacking action_button gets
      // the missing-id error first.
      VelleniaWidget widget = (VelleniaWidget) rootView;

      id = R.id.info;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      // A view of another type under info, subtitle or title throws ClassCastException at its
      // assignment, not the missing-id error.
      id = R.id.subtitle;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new VelleniaBinding((VelleniaWidget) rootView, actionButton, widget, infoText,
          subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
