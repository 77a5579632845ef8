/*
 * Holds six views of a card whose root is a ConstraintLayout; it has no lookup method, so callers
 * must find the views themselves and pass them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final TextView secondText;

  /**
   * The argument order differs from the field order: firstText comes last, after secondText, and
   * both are TextView, so callers must match them by position.
   */
  public CardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull LinearLayout firstPanel, @NonNull LinearLayout secondPanel, @NonNull TextView secondText,
      @NonNull TextView firstText) {
    this.rootView = rootView;
    this.divider = divider;
    this.secondPanel = secondPanel;
    this.firstText = firstText;
    this.firstPanel = firstPanel;
    this.secondText = secondText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
