/*
 * Handles the result of loading sign-up data. It hides the loading screen, then either shows the
 * error in a dialog or parses the JSON result into BillingDetails and shows the first sign-up
 * step.
 */
package app.rewards.signup;

import android.view.View;

import app.box.cache.BillingDetails;
import app.device.add.AsyncResult;

import com.renlario.drasatra.rewards.RewardsSignUpActivity;

import org.json.JSONObject;

public final class RewardsSignUpCallback implements AsyncResult.ResultCallback {
    public final RewardsSignUpActivity activity;

    @Override
    public final void onResult(AsyncResult asyncResult) {
        RewardsSignUpActivity rewardsSignUpActivity = activity;
        // Hidden before either branch, so the loading screen never stays up once a result arrives.
        rewardsSignUpActivity.loadingScreen.setVisibility(View.INVISIBLE);
        if (asyncResult.getError() != null) {
            rewardsSignUpActivity.showErrorDialog(asyncResult.getError().getLocalizedMessage());
        } else {
            try {
                // The result must be a JSONObject. A wrong type or a failed BillingDetails parse
                // falls into the catch below, which shows that exception's message.
                rewardsSignUpActivity.signUpInfo = new BillingDetails((JSONObject)asyncResult.getResult());
                rewardsSignUpActivity.showStep(rewardsSignUpActivity.stepOneFragment, rewardsSignUpActivity.onFirstStep);
                return;
            } catch (Exception exception) {
                rewardsSignUpActivity.showErrorDialog(exception.getLocalizedMessage());
            }
        }
    }

    public RewardsSignUpCallback(RewardsSignUpActivity rewardsSignUpActivity) {
        activity = rewardsSignUpActivity;
    }
}
