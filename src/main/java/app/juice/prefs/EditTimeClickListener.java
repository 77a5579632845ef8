/*
 * Opens a time picker for a not-plugged-in notification's reminder time. The click reads the
 * item's stored minutes-after-midnight value and splits it into hours and minutes to set where the
 * dialog starts. It then hands a NotificationTimeSetListener the same activity, text view and
 * item, so that listener writes the chosen time back and saves it.
 */
package app.juice.prefs;

import android.view.View;
import android.widget.TextView;

import com.renlario.drasatra.notification.NotificationSettingsActivity;

import device.notification.Notification;
import device.notification.NotPluggedInNotification;

import app.imagepicker.MinuteStepTimePickerDialog;

public final class EditTimeClickListener implements View.OnClickListener {
    public final NotificationSettingsActivity activity;
    public final Notification item;
    public final TextView timeView;

    @Override
    public final void onClick(View view) {
        NotificationSettingsActivity notificationSettingsActivity = this.activity;
        Notification notification = this.item;
        TextView textView = this.timeView;
        // The item must really be a NotPluggedInNotification; any other Notification makes this
        // cast throw ClassCastException.
        NotPluggedInNotification notPluggedInNotification = (NotPluggedInNotification) notification;
        Integer num = notPluggedInNotification.time;
        int hours;
        int minutes;
        // A negative stored time counts as unset, so the picker starts at 00:00; a stored 545
        // instead gives 545/60 = 9 and 545%60 = 5, or 09:05.
        if (num.intValue() >= 0) {
            hours = num.intValue() / 60;
            minutes = num.intValue() % 60;
        } else {
            hours = 0;
            minutes = 0;
        }
        MinuteStepTimePickerDialog minuteStepTimePickerDialog = new MinuteStepTimePickerDialog(notificationSettingsActivity, new NotificationTimeSetListener(notificationSettingsActivity, textView, notPluggedInNotification), hours, minutes, 5);
        // Outside touches don't dismiss the picker.
        minuteStepTimePickerDialog.setCanceledOnTouchOutside(false);
        minuteStepTimePickerDialog.show();
    }

    public EditTimeClickListener(NotificationSettingsActivity notificationSettingsActivity, Notification notification, TextView textView) {
        this.activity = notificationSettingsActivity;
        this.item = notification;
        this.timeView = textView;
    }
}
