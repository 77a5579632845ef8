/*
 * Moves the check-local-network activity to its next step when the success fragment's button is
 * pressed.
 */
package app.wifisetup.ui;

import android.view.View;

import com.renlario.drasatra.wifiSetup.CheckLocalNetworkActivity;

public final class DeviceSuccessClickListener implements View.OnClickListener {
    public final DeviceCheckSuccessFragment owner;

    public DeviceSuccessClickListener(DeviceCheckSuccessFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        DeviceCheckSuccessFragment.Callback listener = owner.listener;
        // A null listener makes the click do nothing; a non-null one must be a
        // CheckLocalNetworkActivity or the cast throws.
        if (listener != null) {
            CheckLocalNetworkActivity host = (CheckLocalNetworkActivity) listener;
            host.proceedTo(host.nextStep);
        }
    }

}
