/*
 * Holds a form under a ConstraintLayout root: two text inputs with their layouts, an image and an
 * action button. The caller supplies every view.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFormBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout secondLayout;

  /**
   * The titleText argument is not stored. The pairs are ordered differently: firstInput comes
   * before firstLayout, but secondLayout comes before secondInput. The two types are unrelated, so
   * a swapped pair fails to compile.
   */
  public InputFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull ImageView imageView, @NonNull TextInputEditText firstInput,
      @NonNull TextInputLayout firstLayout, @NonNull TextInputLayout secondLayout,
      @NonNull TextInputEditText secondInput, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.firstInput = firstInput;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.secondInput = secondInput;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
