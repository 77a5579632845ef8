/*
 * Rx success handler for the Bluetooth-enable presenter: for each emitted value it casts it to a
 * BLE client state and opens the BLE Wi-Fi setup screen on the attached view; with no view nothing
 * happens.
 */
package app.ble.enable;

import com.polidea.rxandroidble2.RxBleClient;

public final class ResultConsumer implements io.reactivex.functions.Consumer {
    public final EnableBtPresenterImpl owner;

    public ResultConsumer(final EnableBtPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(final Object o) {
        final EnableBtPresenterImpl owner = this.owner;
        final RxBleClient.State bleClientState = (RxBleClient.State)o;
        final EnableBtView view = owner.view;
        if (view != null) {
            view.openBleWifiSetup();
        }
    }
}
