package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a toolbar form. The constructor order (button, toolbar, title, edit text) differs from the
 * field order, so positional arguments must follow the constructor.
 */
public final class ToolbarFormBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  public ToolbarFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Toolbar toolbar, @NonNull TextView titleView, @NonNull EditText editText) {
    this.rootView = rootView;
    this.button = button;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.editText = editText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
