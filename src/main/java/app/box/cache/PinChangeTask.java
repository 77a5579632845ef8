/*
 * Drives a multi-step operation on the charger, starting at step 1 with an unplug prompt and the
 * given car id stored as the step's pin. runStep hands the shared StepState to the charger with
 * this task as the result callback. Each result either completes the task with its error,
 * completes it when the step is finished, or shows step.userMessage through the callback's accept
 * and runs the step again if accepted.
 */
package app.box.cache;

import com.renlario.juicenetenterprise.R;

import app.core.BaseApplication;
import app.device.add.AsyncResult;

public class PinChangeTask extends AsyncResult<Void> implements AsyncResult.ResultCallback<Boolean> {
    public final Connection charger;
    public AsyncResult.FilteringResultCallback<Void, String> callback;

    public final StepState step;

    @Override
    public void onResult(AsyncResult<Boolean> result) {
        // Without a callback results are ignored and the task never completes.
        if (callback == null) return;
        new StringBuilder("New step: ").append(step.step).append(", done: ").append(step.finished).append(", msg: ")
                .append(step.userMessage).append(", error: ").append(result.getError()).toString();

        if (result.getError() != null) {
            complete(null, result.getError());
            callback.onResult(this);
        } else if (step.finished) {
            complete(null, null);
            callback.onResult(this);
        } else if (!callback.accept(step.userMessage, this)) {
            // Declining the message ends the task with an error without calling callback.onResult.
            complete(null, new Exception("User aborted!"));
        } else {
            runStep();
        }
    }

    /** Runs the current step on the charger */
    public void runStep() {
        charger.applySchedule(step, this);
    }

    public PinChangeTask(Connection charger, String carId, AsyncResult.FilteringResultCallback<Void, String> callback) {
        this.charger = charger;
        this.callback = callback;
        this.step = new StepState();
        step.finished = false;
        step.pin = carId;
        step.step = 1;
        step.userMessage = BaseApplication.context.getString(R.string.pin_change_impl_unplug_your_car);
        step.session = null;
    }
}
