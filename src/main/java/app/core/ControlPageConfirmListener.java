/*
 * Dialog listener that carries the page and the dial handle chosen before the dialog opened, and
 * hands that handle to the page's applyHandle on click.
 */
package app.core;

import android.content.DialogInterface;

import com.renlario.drasatra.ChargingProgressDial;
import com.renlario.drasatra.ControlPage;

/**
 * Applies the handle the user confirmed.
 */
public final class ControlPageConfirmListener implements DialogInterface.OnClickListener {
    public final ControlPage page;
    public final ChargingProgressDial.Handle handle;

    public ControlPageConfirmListener(ControlPage page, ChargingProgressDial.Handle handle) {
        this.page = page;
        this.handle = handle;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is not read, so whichever button holds this listener applies the
        // handle.
        page.applyHandle(handle);
    }
}
