/*
 * Dialog button handler that calls showDialog on the owning UserInfoFragment's presenter,
 * whichever button was pressed; it does not dismiss the dialog itself.
 */
package app.device.main;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final UserInfoFragment owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UserInfoFragment userInfoFragment = this.owner;
        userInfoFragment.getPresenter().showDialog();
    }

    public ConfirmDialogListener(UserInfoFragment userInfoFragment) {
        this.owner = userInfoFragment;
    }
}
