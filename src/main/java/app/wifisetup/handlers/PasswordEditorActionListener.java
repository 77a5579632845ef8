/*
 * Submits the Wi-Fi password from the keyboard's done action on WlanPasswordFragment. The typed
 * text goes to onPasswordValidated, then the field loses focus and the keyboard is hidden.
 */
package app.wifisetup.handlers;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final WlanPasswordFragment fragment;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        WlanPasswordFragment wlanPasswordFragment = this.fragment;
        // Only the done action is handled. Returning false leaves every other action to the
        // default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // String.valueOf turns a null Editable into the text "null" instead of throwing.
        wlanPasswordFragment.onPasswordValidated(String.valueOf(wlanPasswordFragment.getBinding().wlanPassword.passwordInput.getText()));
        wlanPasswordFragment.getBinding().wlanPassword.passwordInput.clearFocus();
        TextInputEditText textInputEditText = wlanPasswordFragment.getBinding().wlanPassword.passwordInput;
        wlanPasswordFragment.hideKeyboard(textInputEditText);
        // Returning true marks the action as consumed, so no default done handling follows.
        return true;
    }

    public PasswordEditorActionListener(WlanPasswordFragment wlanPasswordFragment) {
        this.fragment = wlanPasswordFragment;
    }
}
