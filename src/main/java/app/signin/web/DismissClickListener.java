/*
 * Shared no-op dialog button listener; the AlertDialog still closes itself when the button is
 * pressed.
 */
package app.signin.web;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
