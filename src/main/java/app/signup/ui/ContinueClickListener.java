/*
 * Submits the create-account form on click without checking validity first, unlike
 * EditorActionListener, which calls isFormValid before submitForm.
 */
package app.signup.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueClickListener implements View.OnClickListener {
    public final CreateAccountFragment fragment;

    @Override
    public final void onClick(View v) {
        CreateAccountFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        fragment.submitForm();
    }

    public ContinueClickListener(CreateAccountFragment fragment) {
        this.fragment = fragment;
    }
}
