/*
 * Holds the guide page's root ConstraintLayout with its header image, main image, body text and
 * title. GuideFragment builds it after checking that each view exists, then fills the views
 * through it.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class GuideFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * The arguments go head, img, text, title in that order.
   */
  public GuideFragmentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView head, @NonNull final ImageView img, @NonNull final TextView text,
      @NonNull final TextView title) {
    this.rootView = rootView;
    this.head = head;
    this.img = img;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
