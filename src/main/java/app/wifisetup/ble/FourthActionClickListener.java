/*
 * Click handler that calls disconnect on the owning fragment's presenter. The clicked view is
 * ignored, and the presenter is looked up per click.
 */
package app.wifisetup.ble;

import android.view.View;

public final class FourthActionClickListener implements View.OnClickListener {
    public final BleWifiSetupFragment owner;

    public FourthActionClickListener(BleWifiSetupFragment bleWifiSetupFragment) {
        this.owner = bleWifiSetupFragment;
    }

    @Override
    public final void onClick(View it) {
        this.owner.getPresenter().disconnect();
    }
}
