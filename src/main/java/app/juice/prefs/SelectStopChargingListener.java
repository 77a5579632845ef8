/*
 * Click handler for the stop-charging row: each click passes the stopCharging item of the
 * activity's current settings to editItem.
 */
package app.juice.prefs;

import android.view.View;

import com.renlario.drasatra.notification.NotificationSettingsActivity;

public final class SelectStopChargingListener implements View.OnClickListener {
    public final NotificationSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        NotificationSettingsActivity notificationSettingsActivity = this.activity;
        // settings is read at click time, not at construction, so a reload through
        // LoadResultListener is picked up.
        notificationSettingsActivity.editItem(notificationSettingsActivity.settings.stopCharging);
    }

    public SelectStopChargingListener(NotificationSettingsActivity notificationSettingsActivity) {
        this.activity = notificationSettingsActivity;
    }
}
