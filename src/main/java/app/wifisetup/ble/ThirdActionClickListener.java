/*
 * Click handler that calls requestMtu on the owning fragment's presenter, which is looked up on
 * each click. The view argument is unused.
 */
package app.wifisetup.ble;

import android.view.View;

public final class ThirdActionClickListener implements View.OnClickListener {
    public final BleWifiSetupFragment owner;

    public ThirdActionClickListener(BleWifiSetupFragment bleWifiSetupFragment) {
        this.owner = bleWifiSetupFragment;
    }

    @Override
    public final void onClick(View it) {
        this.owner.getPresenter().requestMtu();
    }
}
