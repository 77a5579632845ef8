/*
 * Receives an async result for the rewards sign-up activity and either closes the activity or
 * reports the error in a dialog.
 */
package app.rewards.signup;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import app.device.add.AsyncResult;
import app.imagepicker.AlertDialogBuilder;

import com.renlario.drasatra.rewards.RewardsSignUpActivity;
import com.renlario.juicenetenterprise.R;

/**
 * Hides the loading screen. On success it closes with RESULT_OK. On error it offers a choice
 * between staying on the form and cancelling.
 */
public final class RewardsSignUpResultCallback implements AsyncResult.ResultCallback {
    public final RewardsSignUpActivity activity;

    @Override
    public final void onResult(AsyncResult asyncResult) {
        RewardsSignUpActivity rewardsSignUpActivity = activity;
        rewardsSignUpActivity.loadingScreen.setVisibility(View.INVISIBLE);
        if (asyncResult.getError() != null) {
            String s = asyncResult.getError().getLocalizedMessage();
            // No dialog is built while the activity is finishing, so nothing is attached to a
            // closing window. In that case the error is dropped silently.
            if (rewardsSignUpActivity.isFinishing()) {
                return;
            } else {
                AlertDialog.Builder builder = new AlertDialogBuilder(rewardsSignUpActivity);
                builder.setTitle(R.string.signup_cant);
                // The dialog is cancelable, so the back key or an outside tap just closes it. The
                // positive button only dismisses the dialog, leaving the form open. The negative
                // button ends sign-up as cancelled through CancelSignUpClickListener.
                builder.setMessage(s).setCancelable(true).setPositiveButton(17039370, DismissClickListener.INSTANCE).setNegativeButton(17039360, new CancelSignUpClickListener(rewardsSignUpActivity));
                builder.create().show();
            }
        } else {
            // RESULT_OK is set before finish() so the caller receives success.
            rewardsSignUpActivity.setResult(Activity.RESULT_OK);
            rewardsSignUpActivity.finish();
        }
    }

    public RewardsSignUpResultCallback(RewardsSignUpActivity rewardsSignUpActivity) {
        activity = rewardsSignUpActivity;
    }
}
