package app.client.core.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the root and the three add-car buttons of the new-car screen, stored as given.
 */
public final class SelectNewCarBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button manualButton;

  @NonNull
  public final Button vinButton;

  @NonNull
  public final Button laterButton;

  public SelectNewCarBinding(@NonNull ConstraintLayout rootView, @NonNull Button manualButton,
      @NonNull Button vinButton, @NonNull Button laterButton) {
    this.rootView = rootView;
    this.manualButton = manualButton;
    this.vinButton = vinButton;
    this.laterButton = laterButton;
  }
}
