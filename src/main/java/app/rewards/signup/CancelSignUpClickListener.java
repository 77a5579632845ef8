package app.rewards.signup;

import android.content.DialogInterface;

import com.renlario.drasatra.rewards.RewardsSignUpActivity;

/**
 * Ends sign-up with result code 0, the same outcome as RewardsSignUpCancelListener.
 */
public final class CancelSignUpClickListener implements DialogInterface.OnClickListener {
    public final RewardsSignUpActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.setResult(0);
        activity.finish();
    }

    public CancelSignUpClickListener(RewardsSignUpActivity rewardsSignUpActivity) {
        activity = rewardsSignUpActivity;
    }
}
