/*
 * When a check box on the create-account screen changes, redraws the email, full-name and password
 * inputs so their drawable state is recomputed. It then has the fragment re-evaluate the sign-up
 * button and the social-media controls. The new checked value is never read here; the fragment's
 * own update methods decide what the change means for the form.
 */
package app.signup.ui;

import android.widget.CompoundButton;

import app.ui.binding.RecyclerPanelBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CreateAccountFragment fragment;

    /** Refreshes the input fields and the dependent buttons when the check state changes. */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CreateAccountFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // binding is re-read and null-checked before each input; if it has not been set yet, an
        // uninitialized-property exception is thrown and no input is refreshed.
        RecyclerPanelBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.headerBinding.emailInput.refreshDrawableState();

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.headerBinding.fullNameInput.refreshDrawableState();

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.headerBinding.passwordInput.refreshDrawableState();

        // The two update calls run only after all three inputs were refreshed, since any failed
        // binding check throws before reaching them.
        fragment.updateSignUpButton();
        fragment.updateSocialMediaState();
    }

    public CheckedChangeListener(CreateAccountFragment fragment) {
        this.fragment = fragment;
    }
}
