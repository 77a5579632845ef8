/*
 * Each click calls refresh on the fragment's presenter. The clicked view is unused, and
 * getPresenter is called anew on every click.
 */
package app.wifisetup.ble;

import android.view.View;

public final class StartClickListener implements View.OnClickListener {
    public final BleWifiSetupFragment owner;

    public StartClickListener(BleWifiSetupFragment bleWifiSetupFragment) {
        this.owner = bleWifiSetupFragment;
    }

    @Override
    public final void onClick(View view) {
        BleWifiSetupFragment bleWifiSetupFragment = this.owner;
        bleWifiSetupFragment.getPresenter().refresh();
    }
}
