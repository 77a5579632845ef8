/*
 * Holds a ConstraintLayout root with a FrameLayout, a title text and a Toolbar, all supplied by
 * the caller.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameToolbarBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The title comes before the frame in the argument list, unlike the field order; all four are
   * stored as given.
   */
  public FrameToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull FrameLayout frameLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
