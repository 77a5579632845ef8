/*
 * Runs the sign-in fragment's submit check when the keyboard's Done action fires, then hides the
 * keyboard.
 */
package app.signin;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ui.extensions.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final SignInFragment fragment;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        SignInFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Only Done is consumed. Returning false for any other action leaves it to the system's
        // default handling. submitIfValid runs before the keyboard is hidden.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.submitIfValid();
            ViewExtensionsKt.hideKeyboard(fragment);
            return true;
        } else {
            return false;
        }
    }

    public EditorDoneListener(SignInFragment fragment) {
        this.fragment = fragment;
    }
}
