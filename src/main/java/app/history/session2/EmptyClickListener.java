/*
 * Shared handler that does nothing; AlertDialog buttons close their dialog by default, so the
 * button still dismisses it.
 */
package app.history.session2;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
