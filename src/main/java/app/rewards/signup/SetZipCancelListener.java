/*
 * Dialog button handler that closes the zip-code activity. It sets no result itself before
 * finishing.
 */
package app.rewards.signup;

import android.content.DialogInterface;

import com.renlario.drasatra.rewards.SetZipCodeActivity;

public final class SetZipCancelListener implements DialogInterface.OnClickListener {
    public final SetZipCodeActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }

    public SetZipCancelListener(SetZipCodeActivity setZipCodeActivity) {
        activity = setZipCodeActivity;
    }
}
