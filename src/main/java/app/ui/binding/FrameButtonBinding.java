package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameButtonBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root view, read as a field by Java callers. */
  public final ConstraintLayout root;

  @NonNull
  public final Button button;

  /**
   * The root must already be a ConstraintLayout; contentFrame comes before button in argument
   * order.
   */
  public FrameButtonBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout contentFrame, @NonNull final Button button) {
    this.rootView = rootView;
    this.root = rootView;
    this.button = button;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
