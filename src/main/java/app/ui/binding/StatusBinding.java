/*
 * Holds a ConstraintLayout with four status TextViews and is filled only through its constructor.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class StatusBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView statusFour;

  @NonNull
  public final TextView statusOne;

  @NonNull
  public final TextView statusThree;

  @NonNull
  public final TextView statusTwo;

  /**
   * The parameters run four, one, three, two, and callers must pass the views in that order. All
   * four are TextViews, so a swap compiles and shows text in the wrong place.
   */
  public StatusBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView statusFour, @NonNull final TextView statusOne,
      @NonNull final TextView statusThree, @NonNull final TextView statusTwo) {
    this.rootView = rootView;
    this.statusFour = statusFour;
    this.statusOne = statusOne;
    this.statusThree = statusThree;
    this.statusTwo = statusTwo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
