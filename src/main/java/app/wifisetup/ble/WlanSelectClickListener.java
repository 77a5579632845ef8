/*
 * Binds one WifiNetwork to a click. Each click passes that same captured network to the
 * presenter's onCharacteristicChanged, whatever view was clicked, and fetches the presenter from
 * the fragment each time.
 */
package app.wifisetup.ble;

import android.view.View;

import app.text.escape.WifiNetwork;

public final class WlanSelectClickListener implements View.OnClickListener {
    public final BleWifiSetupFragment owner;
    public final WifiNetwork wlan;

    public WlanSelectClickListener(BleWifiSetupFragment bleWifiSetupFragment, WifiNetwork wifiNetwork) {
        this.owner = bleWifiSetupFragment;
        this.wlan = wifiNetwork;
    }

    @Override
    public final void onClick(View view) {
        BleWifiSetupFragment bleWifiSetupFragment = this.owner;
        WifiNetwork wifiNetwork = this.wlan;
        bleWifiSetupFragment.getPresenter().onCharacteristicChanged(wifiNetwork);
    }
}
