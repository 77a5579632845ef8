/*
 * No button of the damage warning. It does nothing, so the amps field keeps its value; one shared
 * instance is used because it has no state.
 */
package app.ui.wiring.details;

import android.content.DialogInterface;

public final class DamageCancelListener implements DialogInterface.OnClickListener {

    public static final DamageCancelListener instance = new DamageCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
