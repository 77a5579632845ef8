package app.core;

import android.content.DialogInterface;

import com.renlario.drasatra.ControlPage;

/**
 * A declined change puts the dial back to the box's state.
 */
public final class ControlPageStateRestoreListener implements DialogInterface.OnClickListener {
    public final ControlPage page;

    public ControlPageStateRestoreListener(ControlPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        page.restoreState();
    }
}
