/*
 * Click handler for the edit-password screen that asks the activity's presenter to save the
 * password.
 */
package app.wifi.setup.password;

import android.view.View;

import com.renlario.wifisetup.wlan_edit_password.WlanEditPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditPasswordClickListener implements View.OnClickListener {

    public final WlanEditPasswordActivity activity;

    public EditPasswordClickListener(WlanEditPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        EditPasswordPresenter presenter = activity.presenter;
        // Throws a NullPointerException when the activity has no presenter yet, so clicks must
        // come after the presenter is set.
        Intrinsics.checkNotNull(presenter);
        presenter.savePassword();
    }

}
