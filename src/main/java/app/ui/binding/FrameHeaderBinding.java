/*
 * Holds a ConstraintLayout root with a FrameLayout and a Toolbar. Callers build it directly, since
 * there is no lookup, and the toolbarView argument becomes the toolbar field.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameHeaderBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Toolbar toolbar;

  public FrameHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull Toolbar toolbarView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.toolbar = toolbarView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
