/*
 * Dialog button handler that closes NotificationSettingsActivity: any click, whichever button sent
 * it, calls finish on the activity given to the constructor. LoadResultListener uses it as the
 * button of its load-failure alert.
 */
package app.juice.prefs;

import android.content.DialogInterface;

import com.renlario.drasatra.notification.NotificationSettingsActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final NotificationSettingsActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        NotificationSettingsActivity notificationSettingsActivity = this.activity;
        notificationSettingsActivity.finish();
    }

    public DismissClickListener(NotificationSettingsActivity notificationSettingsActivity) {
        this.activity = notificationSettingsActivity;
    }
}
