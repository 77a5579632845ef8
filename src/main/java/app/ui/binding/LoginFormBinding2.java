/*
 * Holds a single text input with its TextInputLayout and a submit button under a
 * LinearLayoutCompat root. There is no lookup method, so callers pass each view to the
 * constructor, which stores all four as given.
 */
package app.ui.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding2 {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Button submitButton;

  public LoginFormBinding2(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText input, @NonNull TextInputLayout inputLayout,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.input = input;
    this.inputLayout = inputLayout;
    this.submitButton = submitButton;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
