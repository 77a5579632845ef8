/*
 * Handles the finish button of SetupIsDoneActivity. With a box id, it records whether a location
 * was captured and connects to the box, waiting for the network first if needed. Without an id, it
 * closes the screen.
 */
package app.wifisetup.handlers;

import android.view.View;

import app.analytics.Analytics;
import app.analytics.gps.GpsCapturedEvent;
import app.analytics.gps.GpsNotEnabledEvent;
import app.util.ExtensionsKt;
import app.wifisetup.ui.WifiCredentialStore;

import com.renlario.drasatra.wifiSetup.SetupIsDoneActivity;

public final class SetupDoneClickListener implements View.OnClickListener {
    public final SetupIsDoneActivity activity;

    @Override
    public final void onClick(View view) {
        SetupIsDoneActivity setupIsDoneActivity = this.activity;
        if (setupIsDoneActivity.boxId != null) {
            // Only the presence of WifiCredentialStore.lastLocation is tracked, and the location
            // itself is not sent here.
            if (WifiCredentialStore.lastLocation != null) {
                Analytics.getInstance().track(new GpsCapturedEvent());
            } else {
                Analytics.getInstance().track(new GpsNotEnabledEvent());
            }
            if (ExtensionsKt.isNetworkConnected(setupIsDoneActivity)) {
                // When the network is up, the connection starts at once. Otherwise
                // SetupDoneRunnable later calls this same method.
                setupIsDoneActivity.connectToBox(setupIsDoneActivity.boxId);
            } else {
                // Connect once the network wait thread has finished
                setupIsDoneActivity.showProgress(null);
                setupIsDoneActivity.new NetworkWaitThread(new SetupDoneRunnable(setupIsDoneActivity)).start();
            }
        } else {
            // A null boxId skips both the analytics and the connection.
            setupIsDoneActivity.finish();
        }
    }

    public SetupDoneClickListener(SetupIsDoneActivity setupIsDoneActivity) {
        this.activity = setupIsDoneActivity;
    }
}
