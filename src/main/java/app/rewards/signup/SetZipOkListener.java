package app.rewards.signup;

import android.content.DialogInterface;


/**
 * Shared button handler that does nothing on click. An AlertDialog still dismisses itself after a
 * button handler runs, so OK just closes the dialog.
 */
public final class SetZipOkListener implements DialogInterface.OnClickListener {
    public static final SetZipOkListener INSTANCE = new SetZipOkListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
