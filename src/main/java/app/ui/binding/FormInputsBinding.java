/*
 * Holds three text inputs, each with its EnelXTextInputLayout wrapper, plus a footer; it has no
 * root field and no lookup method.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.renlario.juicenetenterprise.view.EnelXTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.util.panel.FooterView;

public final class FormInputsBinding {
  @NonNull
  public final FooterView footer;

  @NonNull
  public final TextInputEditText fullNameInput;

  @NonNull
  public final EnelXTextInputLayout fullNameInputLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final EnelXTextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final EnelXTextInputLayout passwordInputLayout;

  /**
   * Neither rootView nor inputsContainer is stored. The third input pair is taken from the
   * phoneInput and phoneLayout arguments and stored as passwordInput and passwordInputLayout, so
   * callers must pass that pair in this slot.
   */
  public FormInputsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout inputsContainer, @NonNull TextInputEditText nameInput,
      @NonNull EnelXTextInputLayout nameLayout, @NonNull TextInputEditText emailInput,
      @NonNull EnelXTextInputLayout emailLayout, @NonNull TextInputEditText phoneInput,
      @NonNull EnelXTextInputLayout phoneLayout, @NonNull FooterView footer) {
    this.fullNameInput = nameInput;
    this.fullNameInputLayout = nameLayout;
    this.emailInput = emailInput;
    this.emailInputLayout = emailLayout;
    this.passwordInput = phoneInput;
    this.passwordInputLayout = phoneLayout;
    this.footer = footer;
  }
}
