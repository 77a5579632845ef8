/*
 * Applies a time chosen in the picker that TimeClickListener opens to the item being edited in
 * EditNotificationItemActivity. The minutes-after-midnight value is shown on the activity's
 * timePicker text and stored on the item. The activity's notificationData is then updated and
 * pushed through box.updateNotifications.
 */
package app.juice.prefs;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.renlario.drasatra.notification.EditNotificationItemActivity;
import com.renlario.drasatra.schedule.ScheduleActivity;

import device.notification.NotPluggedInNotification;

public final class ScheduleTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final EditNotificationItemActivity activity;
    public final NotPluggedInNotification item;

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        EditNotificationItemActivity editNotificationItemActivity = this.activity;
        NotPluggedInNotification notPluggedInNotification = this.item;
        // For example, 7:05 gives 7*60+5 = 425, the same encoding TimeClickListener splits back
        // into hours and minutes.
        int minutes = (hourOfDay * 60) + minute;
        editNotificationItemActivity.timePicker.setText(ScheduleActivity.formatMinutes(minutes));
        notPluggedInNotification.time = Integer.valueOf(minutes);
        editNotificationItemActivity.invalidateOptionsMenu();
        // notificationData must take the edited item before it is handed to
        // box.updateNotifications, or the older data is passed on.
        editNotificationItemActivity.notificationData.update(editNotificationItemActivity.item);
        editNotificationItemActivity.box.updateNotifications(editNotificationItemActivity.notificationData, null);
    }

    public ScheduleTimeSetListener(EditNotificationItemActivity editNotificationItemActivity, NotPluggedInNotification notPluggedInNotification) {
        this.activity = editNotificationItemActivity;
        this.item = notPluggedInNotification;
    }
}
