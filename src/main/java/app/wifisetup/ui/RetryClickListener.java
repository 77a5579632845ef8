/*
 * Handles the dialog's retry button. It puts the fragment back in its connecting view and restarts
 * the connection attempt through WifiCredentialStore.
 */
package app.wifisetup.ui;

import android.content.DialogInterface;

import app.device.add.AppLog;
import app.text.escape.HotspotConnector;
import app.text.escape.WifiSetupManager;

public class RetryClickListener implements DialogInterface.OnClickListener {
    public final ShowErrorDialogTask owner;

    public RetryClickListener(final ShowErrorDialogTask task) {
        this.owner = task;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        AppLog.logMessage("User choose to retry");
        this.owner.fragment.showConnectingState();
        WlanConnectFragment fragment = this.owner.fragment;
        String errorMessage = this.owner.errorMessage;
        // The context saved in onAttach may be null, so the activity is tried as a fallback first.
        if (fragment.context == null) {
            fragment.context = fragment.getActivity();
        }
        if (fragment.context == null) {
            // With no context a retry cannot start. onError is called again, and it posts a new
            // dialog only if the activity still exists.
            AppLog.logErrorMessage("Context = null. Fragment detached from activity");
            fragment.onError(errorMessage);
        } else {
            WifiSetupManager setupManager = WifiCredentialStore.getInstance(fragment.getActivity());
            HotspotConnector connector = WifiSetupManager.scanner;
            if (connector != null) {
                // Unregistering a receiver that is not registered throws, so the failure is
                // printed and ignored before the new attempt starts.
                try {
                    connector.context.unregisterReceiver(connector.scanReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            setupManager.startConnecting(fragment);
        }
    }
}
