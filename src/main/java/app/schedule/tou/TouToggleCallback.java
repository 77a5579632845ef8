/*
 * Handles the fetch of the TOU enabled flag started by the presenter's loadSchedule. With a live
 * view it hides the loading indicator and applies the display mode that matches the view's mode.
 * On success it also stores and shows the fetched flag; on failure it shows the error after
 * applying the mode.
 */
package app.schedule.tou;

import app.device.add.AsyncResult;

public final class TouToggleCallback implements AsyncResult.ResultCallback {
    public final SchedulePresenterImpl presenter;

    @Override
    public final void onResult(AsyncResult result) {
        Boolean touEnabled;
        SchedulePresenterImpl schedulePresenter = presenter;
        // A null result or a dropped view leaves everything unchanged, including the loading
        // indicator.
        if (result != null && schedulePresenter.view != null) {
            schedulePresenter.view.hideLoadingIndicator();
            if (result.getError() != null) {
                if (schedulePresenter.view.isDefaultMode()) {
                    schedulePresenter.new TouScheduleMode().apply();
                } else if (schedulePresenter.view.isChargeByMode()) {
                    schedulePresenter.new ChargeByScheduleMode().apply();
                } else {
                    schedulePresenter.new DefaultScheduleMode().apply();
                }
                schedulePresenter.view.showErrorMessage(result.getError().getLocalizedMessage());

            } else {
                // Caching the value in touEnabled makes later loadSchedule calls skip the fetch
                // and use this value directly.
                schedulePresenter.touEnabled = touEnabled = (Boolean) result.getResult();
                schedulePresenter.view.setTouEnabledState(touEnabled);
                if (schedulePresenter.view.isDefaultMode()) {
                    schedulePresenter.new TouScheduleMode().apply();
                } else if (schedulePresenter.view.isChargeByMode()) {
                    schedulePresenter.new ChargeByScheduleMode().apply();
                } else {
                    schedulePresenter.new DefaultScheduleMode().apply();
                }

            }
        }
    }

    public TouToggleCallback(SchedulePresenterImpl presenter) {
        this.presenter = presenter;
    }
}
