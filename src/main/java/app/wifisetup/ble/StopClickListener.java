package app.wifisetup.ble;

import android.view.View;

/**
 * Any click only calls the presenter's onNextClicked; the view argument is unused.
 */
public final class StopClickListener implements View.OnClickListener {
    public final BleWifiSetupFragment owner;

    public StopClickListener(BleWifiSetupFragment bleWifiSetupFragment) {
        this.owner = bleWifiSetupFragment;
    }

    @Override
    public final void onClick(View view) {
        BleWifiSetupFragment bleWifiSetupFragment = this.owner;
        bleWifiSetupFragment.getPresenter().onNextClicked();
    }
}
