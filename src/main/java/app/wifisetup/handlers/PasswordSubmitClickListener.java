/*
 * Submit-button handler for WlanPasswordFragment. It passes the current text of the nested
 * password field to onPasswordValidated, without clearing focus or hiding the keyboard as the
 * done-action listener does.
 */
package app.wifisetup.handlers;

import android.view.View;

public final class PasswordSubmitClickListener implements View.OnClickListener {
    public final WlanPasswordFragment fragment;

    @Override
    public final void onClick(View view) {
        WlanPasswordFragment wlanPasswordFragment = this.fragment;
        wlanPasswordFragment.onPasswordValidated(String.valueOf(wlanPasswordFragment.getBinding().wlanPassword.passwordInput.getText()));
    }

    public PasswordSubmitClickListener(WlanPasswordFragment wlanPasswordFragment) {
        this.fragment = wlanPasswordFragment;
    }
}
