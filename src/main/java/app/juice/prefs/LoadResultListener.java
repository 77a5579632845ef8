/*
 * Handles the finished load of notification settings. It hides the loading screen first. On
 * success it stores the loaded NotificationSettings on the activity and rebuilds its rows. On an
 * error or a null result it shows an alert that cannot be cancelled, and the alert's only button
 * closes the activity through DismissClickListener.
 */
package app.juice.prefs;

import android.app.AlertDialog;
import android.view.View;

import app.device.add.AsyncResult;
import app.imagepicker.AlertDialogBuilder;

import com.renlario.drasatra.notification.NotificationSettingsActivity;
import com.renlario.juicenetenterprise.R;

import device.notification.NotificationSettings;

public final class LoadResultListener implements AsyncResult.ResultCallback {
    public final NotificationSettingsActivity activity;

    @Override
    public final void onResult(AsyncResult asyncResult) {
        NotificationSettingsActivity notificationSettingsActivity = this.activity;
        // Hidden before the branch so the loading screen is gone on both the success and failure
        // paths.
        notificationSettingsActivity.loadingScreen.setVisibility(View.GONE);
        if (asyncResult.getError() != null || asyncResult.getResult() == null) {
            String string = notificationSettingsActivity.getString(R.string.notification_no_info_alert);
            AlertDialog.Builder builder = new AlertDialogBuilder(notificationSettingsActivity).setTitle(R.string.notification_cant_load).setMessage(string);
            // setCancelable(false) blocks back and outside taps, so the user can leave only
            // through the button that finishes the screen.
            AlertDialog dialog = builder.setCancelable(false).setPositiveButton(17039370, new DismissClickListener(notificationSettingsActivity)).create();
            try {
                dialog.show();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            // Assigned before refreshRows runs, so the rows are rebuilt only after the new
            // settings are in place.
            notificationSettingsActivity.settings = (NotificationSettings) asyncResult.getResult();
            notificationSettingsActivity.refreshRows();
        }
    }

    public LoadResultListener(NotificationSettingsActivity notificationSettingsActivity) {
        this.activity = notificationSettingsActivity;
    }
}
