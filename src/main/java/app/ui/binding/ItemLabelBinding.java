/*
 * Holds a LinearLayout with two label TextViews and is filled only through its constructor.
 * Callers look up both labels themselves and pass labelOne before labelTwo.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ItemLabelBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  public ItemLabelBinding(@NonNull final LinearLayout rootView, @NonNull final TextView labelOne,
      @NonNull final TextView labelTwo) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
