/*
 * Binds the login form, a LinearLayout holding email and password fields, each a TextInputEditText
 * inside a custom text input layout. bind finds the four views in the order email input, email
 * layout, password input, password layout. It throws a NullPointerException naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.view.EnelXTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class LoginFormBinding {
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final EnelXTextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final EnelXTextInputLayout passwordLayout;

  public LoginFormBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextInputEditText emailInput,
      @NonNull final EnelXTextInputLayout emailInputLayout,
      @NonNull final TextInputEditText passwordInput,
      @NonNull final EnelXTextInputLayout passwordInputLayout) {
    this.emailInput = emailInput;
    // The constructor parameters emailInputLayout and passwordInputLayout are stored as
    // emailLayout and passwordLayout.
    this.emailLayout = emailInputLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordInputLayout;
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.email_input;
      final TextInputEditText emailInput = rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      final EnelXTextInputLayout emailInputLayout = rootView.findViewById(id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.password_input;
      final TextInputEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      final EnelXTextInputLayout passwordInputLayout = rootView.findViewById(id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      // The cast requires the form's root to be a LinearLayout, or it throws ClassCastException.
      return new LoginFormBinding((LinearLayout) rootView, emailInput, emailInputLayout, passwordInput, passwordInputLayout);
    }
    // getResourceName turns the failed ID into a full type/name string, so when the password field
    // is absent the message ends in id/password_input.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
