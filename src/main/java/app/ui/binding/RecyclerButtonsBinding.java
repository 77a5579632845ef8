/*
 * Holds a ConstraintLayout root with a recycler view, a panel and two buttons, all passed in by
 * the caller.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerButtonsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button secondButton;

  /**
   * The mobileNumberText argument is not stored. Both buttons are of type Button, so a swapped
   * order still compiles: firstButton is the second argument and secondButton the last.
   */
  public RecyclerButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout panel,
      @NonNull TextView mobileNumberText, @NonNull Button secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.recyclerView = recyclerView;
    this.panel = panel;
    this.secondButton = secondButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
