package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.renlario.juicenetenterprise.view.EnelXTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.util.panel.FooterView;

/**
 * Holds the three input fields, their layouts and the footer. The root view and the inputs
 * container are accepted but not stored, so callers cannot reach them through this binding.
 */
public final class FormInputsBinding {
  @NonNull
  public final FooterView footer;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final EnelXTextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final EnelXTextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final EnelXTextInputLayout phoneLayout;

  public FormInputsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout inputsContainer, @NonNull TextInputEditText nameInput,
      @NonNull EnelXTextInputLayout nameLayout, @NonNull TextInputEditText emailInput,
      @NonNull EnelXTextInputLayout emailLayout, @NonNull TextInputEditText phoneInput,
      @NonNull EnelXTextInputLayout phoneLayout, @NonNull FooterView footer) {
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.footer = footer;
  }
}
