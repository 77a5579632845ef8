/*
 * Done-action counterpart of ResetPasswordClickListener for WlanPasswordFragment. The stored
 * password from getPassword is written into the nested field and submitted, not the text the user
 * typed.
 */
package app.wifisetup.handlers;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public final class ResetPasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final WlanPasswordFragment fragment;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        WlanPasswordFragment wlanPasswordFragment = this.fragment;
        // Only the done action is handled. Other actions return false and pass on.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // getPassword is read twice: once for the field and once for the submission.
        wlanPasswordFragment.getBinding().wlanPassword.passwordInput.setText(wlanPasswordFragment.getPassword());
        wlanPasswordFragment.onPasswordValidated(wlanPasswordFragment.getPassword());
        // The keyboard is hidden for the binding's top-level passwordInput, not for the nested
        // field written above.
        TextInputEditText textInputEditText = wlanPasswordFragment.getBinding().passwordInput;
        wlanPasswordFragment.hideKeyboard(textInputEditText);
        // Returning true consumes the done action.
        return true;
    }

    public ResetPasswordEditorActionListener(WlanPasswordFragment wlanPasswordFragment) {
        this.fragment = wlanPasswordFragment;
    }
}
