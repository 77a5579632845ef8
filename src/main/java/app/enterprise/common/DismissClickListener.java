/*
 * Shared, stateless dialog button listener whose onClick does nothing.
 */
package app.enterprise.common;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    /**
     * One instance serves every dialog because the listener holds no state.
     */
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
    }

}
