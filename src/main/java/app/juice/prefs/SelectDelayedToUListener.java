/*
 * Click handler for the delayedToU row: each click passes the delayedToU item of the activity's
 * current settings to editItem.
 */
package app.juice.prefs;

import android.view.View;

import com.renlario.drasatra.notification.NotificationSettingsActivity;

public final class SelectDelayedToUListener implements View.OnClickListener {
    public final NotificationSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        NotificationSettingsActivity notificationSettingsActivity = this.activity;
        // settings is read at click time, not at construction, so a reload through
        // LoadResultListener is picked up.
        notificationSettingsActivity.editItem(notificationSettingsActivity.settings.delayedToU);
    }

    public SelectDelayedToUListener(NotificationSettingsActivity notificationSettingsActivity) {
        this.activity = notificationSettingsActivity;
    }
}
