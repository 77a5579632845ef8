package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlario.juicenetenterprise.R;

public final class ConnectionLostBinding {
  @NonNull
  public final ConstraintLayout root;

  public ConnectionLostBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView warningImg) {
    this.root = rootView;
  }

  /**
   * Applied to an included layout's root; warning_img must exist under rootView, and rootView
   * itself must be a ConstraintLayout or the cast throws.
   */
  @NonNull
  public static ConnectionLostBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.warning_img;
      final ImageView warningImg = rootView.findViewById(id);
      if (warningImg == null) {
        break missingId;
      }

      return new ConnectionLostBinding((ConstraintLayout) rootView, warningImg);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
