/*
 * Holds a ConstraintLayout root and two texts passed in by the caller.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextPairBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * The image argument is discarded; titleView is stored as firstText and subtitleView as
   * secondText.
   */
  public TextPairBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.firstText = titleView;
    this.secondText = subtitleView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
