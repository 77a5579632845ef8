/*
 * Handles the result of a TOU enable update started by the presenter's setTouEnabled. With a live
 * view it hides the loading indicator, then shows an error or reapplies the display mode that
 * matches the view's current mode.
 */
package app.schedule.tou;

import app.device.add.AsyncResult;

public final class TouErrorCallback implements AsyncResult.ResultCallback {
    public final SchedulePresenterImpl presenter;

    @Override
    public final void onResult(AsyncResult result) {
        SchedulePresenterImpl schedulePresenter = presenter;
        // A null result or a dropped view (after dropView) means nothing is updated, and the
        // loading indicator stays up.
        if (result != null && schedulePresenter.view != null) {
            schedulePresenter.view.hideLoadingIndicator();
            if (result.getError() != null) {
                // On failure the switch is disabled before the message is shown.
                schedulePresenter.view.setSwitchEnabled(false);
                Integer code;
                synchronized (result) {
                    code = result.progress;
                }
                if (code != null) {
                    Integer currentCode;
                    synchronized (result) {
                        currentCode = result.progress;
                    }
                    // Progress code 3104 gets the dedicated conflict error instead of the generic
                    // message; any other code, or none, falls through to showErrorMessage.
                    if (currentCode.intValue() == 3104) {
                        schedulePresenter.view.showTouConflictError();
                        return;
                    }
                }
                schedulePresenter.view.showErrorMessage(result.getError().getLocalizedMessage());

            } else if (schedulePresenter.view.isDefaultMode()) {
                schedulePresenter.new TouScheduleMode().apply();
            } else if (schedulePresenter.view.isChargeByMode()) {
                schedulePresenter.new ChargeByScheduleMode().apply();
            } else {
                schedulePresenter.new DefaultScheduleMode().apply();
            }
        }
    }

    public TouErrorCallback(SchedulePresenterImpl presenter) {
        this.presenter = presenter;
    }
}
