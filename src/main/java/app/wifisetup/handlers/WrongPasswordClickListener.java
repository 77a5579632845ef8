/*
 * Hides the keyboard, then reports the text of the nested password field to
 * WlanPasswordFragment.onPasswordRejected. WrongPasswordRetryListener takes the same two steps but
 * calls onPasswordValidated instead.
 */
package app.wifisetup.handlers;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class WrongPasswordClickListener implements View.OnClickListener {
    public final WlanPasswordFragment fragment;

    @Override
    public final void onClick(View view) {
        WlanPasswordFragment wlanPasswordFragment = this.fragment;
        TextInputEditText textInputEditText = wlanPasswordFragment.getBinding().wlanPassword.passwordInput;
        wlanPasswordFragment.hideKeyboard(textInputEditText);
        wlanPasswordFragment.onPasswordRejected(String.valueOf(wlanPasswordFragment.getBinding().wlanPassword.passwordInput.getText()));
    }

    public WrongPasswordClickListener(WlanPasswordFragment wlanPasswordFragment) {
        this.fragment = wlanPasswordFragment;
    }
}
