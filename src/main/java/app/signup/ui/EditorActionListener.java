/*
 * Submits the create-account form from the keyboard's Done action, then hides the keyboard.
 */
package app.signup.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ui.extensions.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final CreateAccountFragment fragment;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        CreateAccountFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Both conditions must hold. If Done is pressed while the form is invalid, the method
        // returns false, leaving the event unhandled and the keyboard open. For other actions,
        // short-circuit evaluation skips isFormValid.
        if ((actionId == EditorInfo.IME_ACTION_DONE) && fragment.isFormValid()) {
            fragment.submitForm();
            ViewExtensionsKt.hideKeyboard(fragment);
            return true;
        } else {
            return false;
        }
    }

    public EditorActionListener(CreateAccountFragment fragment) {
        this.fragment = fragment;
    }
}
