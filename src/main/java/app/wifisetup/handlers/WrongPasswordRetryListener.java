/*
 * Hides the keyboard and resubmits the nested password field's current text to
 * onPasswordValidated. This is what PasswordSubmitClickListener does, plus hiding the keyboard.
 * The rejecting path is in WrongPasswordClickListener.
 */
package app.wifisetup.handlers;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class WrongPasswordRetryListener implements View.OnClickListener {
    public final WlanPasswordFragment fragment;

    @Override
    public final void onClick(View view) {
        WlanPasswordFragment wlanPasswordFragment = this.fragment;
        TextInputEditText textInputEditText = wlanPasswordFragment.getBinding().wlanPassword.passwordInput;
        wlanPasswordFragment.hideKeyboard(textInputEditText);
        wlanPasswordFragment.onPasswordValidated(String.valueOf(wlanPasswordFragment.getBinding().wlanPassword.passwordInput.getText()));
    }

    public WrongPasswordRetryListener(WlanPasswordFragment wlanPasswordFragment) {
        this.fragment = wlanPasswordFragment;
    }
}
