/*
 * Reacts to a toggle on the Tesla login form. It re-runs the email and password validation without
 * showing errors, then refreshes the login button so the button follows the new validity.
 */
package app.tesla.login;

import android.widget.CompoundButton;

import app.ui.binding.CheckButtonBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final TeslaLoginFragment owner;

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        TeslaLoginFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        CheckButtonBinding checkButtonBinding = fragment.binding;
        // binding is read again before the password step. If it is null at either read, Kotlin's
        // uninitialized-property exception is thrown and the login button is not updated.
        if (checkButtonBinding != null) {
            checkButtonBinding.loginForm.emailLayout.validateWithoutError();
            CheckButtonBinding checkButtonBinding2 = fragment.binding;
            if (checkButtonBinding2 != null) {
                checkButtonBinding2.loginForm.passwordLayout.validateWithoutError();
                fragment.updateLoginButton();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // Unreachable, because the preceding call always throws.
            throw null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

    }

    public CheckedChangeListener(TeslaLoginFragment owner) {
        this.owner = owner;
    }
}
