package app.rewards.signup;

import android.content.DialogInterface;

import com.renlario.drasatra.rewards.RewardsSignUpActivity;

/**
 * Shared stateless instance that only closes the dialog. The activity and its result are left
 * unchanged.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int l = RewardsSignUpActivity.NO_SELECTION;
        dialogInterface.dismiss();
    }
}
