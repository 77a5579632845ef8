/*
 * Shared, stateless dialog-button handler that only dismisses the dialog; the load-error dialog
 * uses it for its OK button.
 */
package app.selectcar;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
