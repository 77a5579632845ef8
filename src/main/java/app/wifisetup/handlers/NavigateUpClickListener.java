/*
 * Dialog button handler that navigates up from the held activity to the login activity class
 * supplied by the application.
 */
package app.wifisetup.handlers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import app.core.BaseApplication;
import app.core.BaseApplication2;

public final class NavigateUpClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        Float aspectLimit = BaseApplication2.TABLET_ASPECT_LIMIT;
        // BaseApplication.instance must be a BaseApplication2, or this cast throws
        // ClassCastException.
        activity.navigateUpTo(new Intent(activity, ((BaseApplication2) BaseApplication.instance).getLoginActivityClass()));
    }

    public NavigateUpClickListener(Activity activity) {
        this.activity = activity;
    }
}
