/*
 * Click handler for a device entry: each click reads the fragment's current presenter and gives it
 * the device captured when the listener was built.
 */
package app.wifisetup.ble;

import android.view.View;

/**
 * Passes the captured ble to the presenter's onWriteResult on click.
 */
public final class BleDeviceClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so every click sends this same device instance.
     */
    public final com.polidea.rxandroidble2.RxBleDevice ble;
    /**
     * The fragment's presenter is looked up on each click, not cached here.
     */
    public final BleWifiSetupFragment owner;

    public BleDeviceClickListener(BleWifiSetupFragment bleWifiSetupFragment, com.polidea.rxandroidble2.RxBleDevice ble) {
        this.owner = bleWifiSetupFragment;
        this.ble = ble;
    }

    @Override
    public final void onClick(View it) {
        this.owner.getPresenter().onWriteResult(this.ble);
    }
}
