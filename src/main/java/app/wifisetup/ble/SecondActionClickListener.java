/*
 * Click handler that calls onFinish on the owning fragment's presenter, which is fetched at click
 * time. The clicked view is not used.
 */
package app.wifisetup.ble;

import android.view.View;

public final class SecondActionClickListener implements View.OnClickListener {
    public final BleWifiSetupFragment owner;

    public SecondActionClickListener(BleWifiSetupFragment bleWifiSetupFragment) {
        this.owner = bleWifiSetupFragment;
    }

    @Override
    public final void onClick(View it) {
        this.owner.getPresenter().onFinish();
    }
}
