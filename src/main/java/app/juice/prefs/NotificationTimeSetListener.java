/*
 * Receives the time chosen in the picker that EditTimeClickListener opens and applies it to a
 * not-plugged-in notification. It converts the hours and minutes into minutes after midnight and
 * shows the formatted value in the row's text view. It stores the value on the item, refreshes the
 * options menu, and sends the activity's whole settings object through box.updateNotifications.
 */
package app.juice.prefs;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.renlario.drasatra.notification.NotificationSettingsActivity;
import com.renlario.drasatra.schedule.ScheduleActivity;

import device.notification.NotPluggedInNotification;

public final class NotificationTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final NotificationSettingsActivity activity;
    public final NotPluggedInNotification item;
    public final TextView timeView;

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        NotificationSettingsActivity notificationSettingsActivity = this.activity;
        TextView textView = this.timeView;
        NotPluggedInNotification notPluggedInNotification = this.item;
        // hourOfDay runs 0–23, so the result spans 0–1439; for example, 21:30 gives 21*60+30 =
        // 1290.
        int minutes = (hourOfDay * 60) + minute;
        textView.setText(ScheduleActivity.formatMinutes(minutes));
        notPluggedInNotification.time = Integer.valueOf(minutes);
        // Asks Android to rebuild the options menu so it can reflect the changed item.
        notificationSettingsActivity.invalidateOptionsMenu();
        // settings must take the edited item before it is handed to box.updateNotifications, or
        // the older data is passed on.
        notificationSettingsActivity.settings.update(notPluggedInNotification);
        notificationSettingsActivity.box.updateNotifications(notificationSettingsActivity.settings, null);
    }

    public NotificationTimeSetListener(NotificationSettingsActivity notificationSettingsActivity, TextView textView, NotPluggedInNotification notPluggedInNotification) {
        this.activity = notificationSettingsActivity;
        this.timeView = textView;
        this.item = notPluggedInNotification;
    }
}
