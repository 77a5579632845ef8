package app.wifisetup.ble;

import android.view.View;

/**
 * Passes the captured $ble to the presenter's onWriteResult on click.
 */
public final class BleDeviceClickListener implements View.OnClickListener {
    public final com.polidea.rxandroidble2.RxBleDevice $ble;
    public final BleWifiSetupFragment this$0;

    public BleDeviceClickListener(BleWifiSetupFragment $super, com.polidea.rxandroidble2.RxBleDevice $ble2) {
        this.this$0 = $super;
        this.$ble = $ble2;
    }

    @Override
    public final void onClick(View it) {
        this.this$0.getPresenter().onWriteResult(this.$ble);
    }
}
