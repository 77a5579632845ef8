/*
 * Builds and shows the connection error dialog for a WlanConnectFragment. It is meant to run on
 * the main thread through a view post. Its retry, manual setup and cancel buttons get listeners
 * that read fragment and errorMessage back from this task.
 */
package app.wifisetup.ui;

import android.app.AlertDialog;

import app.device.add.AppLog;
import app.imagepicker.AlertDialogBuilder;

import com.renlario.juicenetenterprise.R;

public class ShowErrorDialogTask implements Runnable {
    public final WlanConnectFragment fragment;
    public final String errorMessage;

    public ShowErrorDialogTask(final WlanConnectFragment owner, final String errMsg) {
        this.fragment = owner;
        this.errorMessage = errMsg;
    }

    @Override
    public void run() {
        AlertDialog.Builder dialog = new AlertDialogBuilder(fragment.getActivity());
        AppLog.logMessage(String
                .format("Failed to connect (%s).  Showing alert to User.", errorMessage));
        dialog.setTitle(errorMessage);
        // Not cancelable, so the dialog closes only through one of the three buttons.
        dialog.setMessage(R.string.cant_find_wlan_alert_message)
                .setCancelable(false)
                .
                        setPositiveButton(R.string.retry,
                                new RetryClickListener(this))
                .setNeutralButton(R.string.intro_wifi_manually_setup, new ManualSetupClickListener(this))
                .setNegativeButton(android.R.string.cancel, new CancelClickListener(this));
        // Stored on the fragment so that onError can see a dialog is already showing and skip
        // posting another.
        fragment.errorDialog = dialog.create();
        fragment.errorDialog.show();
    }

}
