/*
 * A dialog button listener that does nothing; the one shared INSTANCE serves wherever a click
 * needs no action.
 */
package app.feedback;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
