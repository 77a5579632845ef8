/*
 * Dialog button handler that only cancels the dialog; it holds no state, so the single INSTANCE
 * can be shared.
 */
package app.device.main;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
