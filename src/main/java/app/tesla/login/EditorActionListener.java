/*
 * Lets the keyboard's Done action submit the Tesla login, but only when the form is valid.
 */
package app.tesla.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final TeslaLoginFragment owner;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        TeslaLoginFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE && fragment.isFormValid()) {
            fragment.submitLogin();
            handled = true;
        }

        // Returns false for any other action or for an invalid form, so Android applies its
        // default handling of the editor action.
        return handled;
    }

    public EditorActionListener(TeslaLoginFragment owner) {
        this.owner = owner;
    }
}
