/*
 * Dialog button listener that keeps the application, activity and box id it was built with, and
 * passes all three to startConnectNewMisaRel on click.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Starts adding the box the dialog offered.
 */
public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {

    public final BaseApplication2 application;
    public final Activity activity;
    public final String boxId;

    public ActivityDialogClickListener(BaseApplication2 application, Activity activity, String boxId) {
        this.application = application;
        this.activity = activity;
        this.boxId = boxId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is not checked, so any button this listener is set on starts the
        // connection.
        application.startConnectNewMisaRel(activity, boxId);
    }
}
