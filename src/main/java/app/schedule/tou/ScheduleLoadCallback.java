/*
 * Result handler for a schedule load started from ScheduleActivity. It always hides the loading
 * indicator. On an error it unchecks the TOU box and shows the error message in an alert.
 */
package app.schedule.tou;

import app.device.add.AsyncResult;
import app.enterprise.common.UtilsKt;

import com.renlario.drasatra.schedule.ScheduleActivity;

public final class ScheduleLoadCallback implements AsyncResult.ResultCallback {
    public final ScheduleActivity activity;

    @Override
    public final void onResult(AsyncResult result) {
        ScheduleActivity scheduleActivity = activity;
        scheduleActivity.hideLoadingIndicator();
        if (result != null && result.getError() != null) {
            // When the activity is finishing, the box is left as it is and no dialog is shown.
            if (scheduleActivity.isFinishing()) {
                return;
            }
            scheduleActivity.touEnabledBox.setChecked(false);
            UtilsKt.createAlertDialog(scheduleActivity, "", result.getError().getMessage()).show();
        }
    }

    public ScheduleLoadCallback(ScheduleActivity activity) {
        this.activity = activity;
    }
}
