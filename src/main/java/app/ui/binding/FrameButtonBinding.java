package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameButtonBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button action;

  /**
   * The root must already be a ConstraintLayout; contentFrame comes before action in argument
   * order.
   */
  public FrameButtonBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout contentFrame, @NonNull final Button action) {
    this.rootView = rootView;
    this.action = action;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
