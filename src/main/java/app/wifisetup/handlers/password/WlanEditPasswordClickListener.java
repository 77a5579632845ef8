/*
 * Click handler for the save button on the WLAN password screen. It calls savePassword on the
 * activity's presenter field, which is read at click time rather than when the listener is built.
 */
package app.wifisetup.handlers.password;

import android.view.View;

import com.renlario.wifisetup.wlan_edit_password.WlanEditPasswordActivity;

public final class WlanEditPasswordClickListener implements View.OnClickListener {
    public final WlanEditPasswordActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.presenter.savePassword();
    }

    public WlanEditPasswordClickListener(final WlanEditPasswordActivity wlanEditPasswordActivity) {
        this.activity = wlanEditPasswordActivity;
    }
}
