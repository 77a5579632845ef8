/*
 * Inflates the reset password layout and binds its three views, throwing a NullPointerException
 * with the resource name of the first id that is not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renlario.juicenetenterprise.R;

/**
 * The views of the reset password screen: the email field and the reset button.
 */
public final class FragmentResetPasswordBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final Button resetPasswordButton;

  public FragmentResetPasswordBinding(@NonNull View root, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextInputEditText emailInput, @NonNull Button resetPasswordButton) {
    this.root = root;
    this.emailInputLayout = emailInputLayout;
    this.emailInput = emailInput;
    this.resetPasswordButton = resetPasswordButton;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout parameters.
    View root = inflater.inflate(R.layout.fragment_reset_password, null, false);
    // id always holds the id being looked up, so after a break it names the missing view; for
    // example, a missing email_input breaks with id set to R.id.email_input.
    int id;
    missingId: {
      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = root.findViewById(id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = root.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.reset_password_button;
      Button resetPasswordButton = root.findViewById(id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; every break skips past this to the throw
      // below.
      return new FragmentResetPasswordBinding(root, emailInputLayout, emailInput, resetPasswordButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
