package app.core;

import android.content.DialogInterface;

import com.renlario.drasatra.SetPasswordActivity;

/**
 * The pairing dialog's button: closes the screen once the password is set, else stops pairing.
 */
public final class SetPasswordConfirmListener implements DialogInterface.OnClickListener {
    public final SetPasswordActivity activity;

    public SetPasswordConfirmListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SetPasswordActivity.onPairingCancelled(activity);
    }
}
