/*
 * Receives the result of loading device info for the details screen. On success the activity
 * displays the DeviceInfo. On failure a non-cancelable alert shows the error message and closes
 * the activity when its button is pressed.
 */
package app.details;

import app.box.cache.DeviceInfo;
import app.device.add.AsyncResult;
import app.enterprise.common.UtilsKt;

import com.renlario.drasatra.drasatra_details.DrasaTraDetailsActivity;
import com.renlario.juicenetenterprise.R;

public final class DetailsLoadCallback implements AsyncResult.ResultCallback {
    @Override
    public final void onResult(AsyncResult result) {
        DetailsPresenter detailsPresenter = this.presenter;
        // The result is cast to DeviceInfo, so the loader must deliver that type.
        if (result.getError() == null) {
            ((DrasaTraDetailsActivity) detailsPresenter.view).displayDeviceInfo((DeviceInfo) result.getResult());
        } else {
            DetailsContainer container = detailsPresenter.view;
            Exception error = result.getError();
            DrasaTraDetailsActivity activity = (DrasaTraDetailsActivity) container;
            // No dialog is shown once the activity is already finishing.
            if (!activity.isFinishing()) {
                UtilsKt.createAlertDialog(activity, activity.getString(R.string.jb_details_cant_get_jb_info), error.getMessage(), new FinishDialogListener(activity))
                        .setCancelable(false)
                        .show();
            }
        }
    }

    public DetailsLoadCallback(DetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public final DetailsPresenter presenter;
}
