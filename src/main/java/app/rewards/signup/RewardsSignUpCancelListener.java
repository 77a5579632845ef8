package app.rewards.signup;

import android.content.DialogInterface;

import com.renlario.drasatra.rewards.RewardsSignUpActivity;

/**
 * Ends sign-up with result code 0, RESULT_CANCELED, so the caller treats it as cancelled.
 */
public final class RewardsSignUpCancelListener implements DialogInterface.OnClickListener {
    public final RewardsSignUpActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.setResult(0);
        activity.finish();
    }

    public RewardsSignUpCancelListener(RewardsSignUpActivity rewardsSignUpActivity) {
        activity = rewardsSignUpActivity;
    }
}
