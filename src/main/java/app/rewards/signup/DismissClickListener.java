/*
 * Dialog button handler that only dismisses the dialog. It holds no state, so the static INSTANCE
 * can be shared.
 */
package app.rewards.signup;

import android.content.DialogInterface;


public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
