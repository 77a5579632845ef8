/*
 * Handles the result of pairing a device with an entered PIN. The loading view is hidden first on
 * both paths; on failure it logs, tracks a share failure event and shows an error dialog, and on
 * success it marks ownership as granted, tracks a success event and shows a dialog whose Continue
 * button finishes the activity through FinishDialogListener.
 */
package app.ownership.pin;

import android.app.AlertDialog;
import android.view.View;

import app.analytics.Analytics;
import app.analytics.device.ShareDeviceFailEvent;
import app.analytics.device.ShareDeviceSuccessEvent;
import app.device.add.AppLog;
import app.device.add.AsyncResult;
import app.enterprise.common.UtilsKt;

import com.renlario.drasatra.ownership.EnterOwnershipPINActivity;
import com.renlario.juicenetenterprise.R;

public class PinPairCallback implements AsyncResult.ResultCallback<String> {
    public final EnterOwnershipPINActivity activity;

    public PinPairCallback(EnterOwnershipPINActivity enterPINActivity) {
        this.activity = enterPINActivity;
    }

    @Override
    public void onResult(AsyncResult<String> asyncResult) {
        this.activity.loadingView.setVisibility(View.INVISIBLE);
        // The error branch returns before the success path; the dialog is skipped when the
        // activity is finishing, but the log line and the failure event are still recorded.
        if (asyncResult.getError() != null) {
            AppLog.warn("Can't pair MisaRel device with PIN. " + asyncResult.getError().getMessage());
            Analytics.getInstance().track(new ShareDeviceFailEvent(asyncResult.getError().getLocalizedMessage()));
            if (!this.activity.isFinishing()) {
                EnterOwnershipPINActivity enterOwnershipPINActivity = this.activity;
                // Titled with the cannot-perform text, with the error's localized message as body.
                AlertDialog.Builder alertDialogCreateAlertDialog = UtilsKt.createAlertDialog(enterOwnershipPINActivity, enterOwnershipPINActivity.getString(R.string.enter_pin_cant_perform_message), asyncResult.getError().getLocalizedMessage());
                alertDialogCreateAlertDialog.show();
                return;
            }
            return;
        }
        AppLog.logMessage("MisaRel Device has been successfully paired with PIN");
        EnterOwnershipPINActivity enterOwnershipPINActivity = this.activity;
        // Set before the finishing check, so the grant is recorded even when no dialog can be
        // shown.
        enterOwnershipPINActivity.ownershipGranted = true;
        Analytics.getInstance().track(new ShareDeviceSuccessEvent());
        if (!enterOwnershipPINActivity.isFinishing()) {
            // Not cancelable, so the dialog closes only through Continue, which finishes the
            // activity.
            new AlertDialog.Builder(enterOwnershipPINActivity, R.style.AlertDialogTheme).setTitle(R.string.enter_pin_success_title).setMessage(R.string.enter_pin_success_message).setPositiveButton(R.string.continue_string, new FinishDialogListener(enterOwnershipPINActivity)).setCancelable(false).show();
        }
    }
}
