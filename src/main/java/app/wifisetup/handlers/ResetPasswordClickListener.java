/*
 * Writes the password held by WlanPasswordFragment back into the nested password field and submits
 * that stored value to onPasswordValidated. The keyboard is then hidden for the binding's
 * top-level passwordInput, which is a different field from the nested one written to.
 */
package app.wifisetup.handlers;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class ResetPasswordClickListener implements View.OnClickListener {
    public final WlanPasswordFragment fragment;

    @Override
    public final void onClick(View view) {
        WlanPasswordFragment wlanPasswordFragment = this.fragment;
        wlanPasswordFragment.getBinding().wlanPassword.passwordInput.setText(wlanPasswordFragment.getPassword());
        wlanPasswordFragment.onPasswordValidated(wlanPasswordFragment.getPassword());
        TextInputEditText textInputEditText = wlanPasswordFragment.getBinding().passwordInput;
        wlanPasswordFragment.hideKeyboard(textInputEditText);
    }

    public ResetPasswordClickListener(WlanPasswordFragment wlanPasswordFragment) {
        this.fragment = wlanPasswordFragment;
    }
}
