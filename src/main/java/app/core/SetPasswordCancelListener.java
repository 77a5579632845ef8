/*
 * Routes a cancelled dialog to SetPasswordActivity.onPairingCancelled for the held activity, the
 * same static call the confirm listener makes.
 */
package app.core;

import android.content.DialogInterface;

import com.renlario.drasatra.SetPasswordActivity;

/**
 * A cancelled pairing dialog counts like its button.
 */
public final class SetPasswordCancelListener implements DialogInterface.OnCancelListener {
    public final SetPasswordActivity activity;

    public SetPasswordCancelListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        SetPasswordActivity.onPairingCancelled(activity);
    }
}
