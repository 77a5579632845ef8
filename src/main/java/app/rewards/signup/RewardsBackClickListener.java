/*
 * Click handler that runs the rewards sign-up activity's onBackPressed, the same path the system
 * back key takes.
 */
package app.rewards.signup;

import android.view.View;

import com.renlario.drasatra.rewards.RewardsSignUpActivity;

public final class RewardsBackClickListener implements View.OnClickListener {
    public final RewardsSignUpActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public RewardsBackClickListener(RewardsSignUpActivity rewardsSignUpActivity) {
        activity = rewardsSignUpActivity;
    }
}
