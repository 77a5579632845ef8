/*
 * Dialog button handler that closes the rewards sign-up activity as cancelled.
 * RewardsSignUpResultCallback attaches it as the negative button of its error dialog.
 */
package app.rewards.signup;

import android.app.Activity;
import android.content.DialogInterface;

import com.renlario.drasatra.rewards.RewardsSignUpActivity;

/**
 * Ends sign-up with RESULT_CANCELED, the same outcome as RewardsSignUpCancelListener.
 */
public final class CancelSignUpClickListener implements DialogInterface.OnClickListener {
    public final RewardsSignUpActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The result is set before finish() so it is in place when the activity closes.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    public CancelSignUpClickListener(RewardsSignUpActivity rewardsSignUpActivity) {
        activity = rewardsSignUpActivity;
    }
}
