/*
 * Shared dialog-button handler that does nothing itself; the car chooser's cancel button relies on
 * the dialog's own dismissal.
 */
package app.selectcar;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
    }
}
