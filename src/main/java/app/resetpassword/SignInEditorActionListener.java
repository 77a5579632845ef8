/*
 * Editor action listener for the reset-password screen: the done action submits the form and then
 * hides the keyboard, and every other action is left to the text view.
 */
package app.resetpassword;

import android.view.KeyEvent;
import android.widget.TextView;

import ui.extensions.ViewExtensionsKt;

public final class SignInEditorActionListener implements TextView.OnEditorActionListener {
    public final ResetPasswordFragment screen;

    public SignInEditorActionListener(ResetPasswordFragment screen) {
        this.screen = screen;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ResetPasswordFragment screen = this.screen;
        // 6 is the IME "done" action
        if (i != 6) {
            // Returning false lets the text view handle the action itself.
            return false;
        }
        screen.submitForm();
        ViewExtensionsKt.hideKeyboard(screen);
        // True marks the done action as consumed.
        return true;
    }
}
