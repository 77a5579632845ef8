/*
 * Callback object that carries the activity, the time field's container and the target view id to
 * TouTimeSetListener, which casts back to this type.
 */
package app.schedule.tou;

import android.view.ViewGroup;

import com.renlario.drasatra.schedule.ScheduleActivity;

public final class TimePickerContext implements TimeFormatter.TimeSetCallback {
    public final ScheduleActivity activity;
    public final ViewGroup container;
    public final int targetId;

    public TimePickerContext(ScheduleActivity activity, ViewGroup container, int targetId) {
        this.activity = activity;
        this.container = container;
        this.targetId = targetId;
    }
}
