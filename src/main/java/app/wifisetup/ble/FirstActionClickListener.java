/*
 * Click handler that runs onReady on the owning fragment's presenter. The presenter is fetched on
 * every click, and the view is unused.
 */
package app.wifisetup.ble;

import android.view.View;

public final class FirstActionClickListener implements View.OnClickListener {
    public final BleWifiSetupFragment owner;

    public FirstActionClickListener(BleWifiSetupFragment bleWifiSetupFragment) {
        this.owner = bleWifiSetupFragment;
    }

    @Override
    public final void onClick(View it) {
        this.owner.getPresenter().onReady();
    }
}
