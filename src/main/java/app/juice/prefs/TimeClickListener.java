/*
 * Opens a MinuteStepTimePickerDialog whose starting time comes from the edited item's stored time,
 * with a ScheduleTimeSetListener that writes the picked time back to that same item.
 */
package app.juice.prefs;

import android.app.TimePickerDialog;
import android.view.View;

import com.renlario.drasatra.notification.EditNotificationItemActivity;

import device.notification.NotPluggedInNotification;

import app.imagepicker.MinuteStepTimePickerDialog;

public class TimeClickListener implements View.OnClickListener {

    public final EditNotificationItemActivity activity;

    public TimeClickListener(EditNotificationItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NotPluggedInNotification item = (NotPluggedInNotification) activity.item;
        TimePickerDialog.OnTimeSetListener listener = new ScheduleTimeSetListener(activity, item);

        // Minutes after midnight; for example, 1290 splits into 21 and 30 below.
        final int time = item.time;

        final int hours;
        final int minutes;

        // A negative time is treated as unset and starts the picker at midnight.
        if(time >= 0) {
            hours = time / 60;
            minutes = time % 60;
        }
        else {
            hours = 0;
            minutes = 0;
        }

        TimePickerDialog timePicker = new MinuteStepTimePickerDialog(
                activity, listener, hours, minutes, 5);

        // Outside taps don't dismiss the picker.
        timePicker.setCanceledOnTouchOutside(false);
        timePicker.show();

    }
}
