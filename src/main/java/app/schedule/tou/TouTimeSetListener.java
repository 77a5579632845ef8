/*
 * Applies a time picked in a TOU start or stop picker. It converts the pick to minutes past
 * midnight and writes it into the target field. It then narrows the allowed interval of the
 * weekday or weekend window, refreshes the options menu and asks the activity to save if anything
 * changed.
 */
package app.schedule.tou;

import android.app.TimePickerDialog;
import android.view.ViewGroup;
import android.widget.TimePicker;

import app.box.cache.ChargeSchedule;

import com.renlario.drasatra.schedule.ScheduleActivity;
import com.renlario.juicenetenterprise.R;

public final class TouTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final TimeFormatter.TimeSetCallback callback;

    @Override
    public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        final TimeFormatter.TimeSetCallback timeSetCallback = callback;
        // For example, 7:30 gives 450 minutes.
        int minutes = (60 * hourOfDay) + minute;
        // The callback must be a TimePickerContext, which supplies the activity, container and
        // target id.
        TimePickerContext timePickerContext = (TimePickerContext) timeSetCallback;
        ScheduleActivity activity = timePickerContext.activity;
        ViewGroup container = timePickerContext.container;
        int targetId = timePickerContext.targetId;
        activity.setTimeField(container, targetId, minutes);
        ChargeSchedule schedule = ((ChargeSchedule) activity.item);
        // The interval update is skipped when the container, weekday group or schedule is missing,
        // but the field is still set and a save is still attempted.
        if (container != null && activity.weekdayGroup != null && schedule != null) {
            // A container whose id matches the weekday group uses the weekday window; any other
            // container uses the weekend window.
            ChargeSchedule.TimeWindow timeWindow = (container.getId() == activity.weekdayGroup.getId() ? schedule.weekdays : schedule.weekends);
            // A new start keeps the window's current end, and a new stop keeps its current start;
            // other target ids change no interval.
            if (targetId == R.id.tou_start) {
                activity.updateAllowedInterval(container, minutes, timeWindow.end);
            } else if (targetId == R.id.tou_stop) {
                activity.updateAllowedInterval(container, timeWindow.start, minutes);
            }
        }
        activity.invalidateOptionsMenu();
        activity.saveIfChanged();
    }

    public TouTimeSetListener(TimeFormatter.TimeSetCallback callback) {
        this.callback = callback;
    }
}
