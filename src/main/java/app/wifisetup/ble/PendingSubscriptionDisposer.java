/*
 * Action that cancels the connector's scan subscription when one exists and is still active. A
 * null or already disposed subscription is left alone, and the field is never cleared.
 */
package app.wifisetup.ble;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public final class PendingSubscriptionDisposer implements Action {
    public final BleWifiConnector owner;

    public PendingSubscriptionDisposer(BleWifiConnector bleWifiConnector) {
        this.owner = bleWifiConnector;
    }

    @Override
    public final void run() {
        Disposable disposable = this.owner.scanDisposable;
        if (disposable == null || disposable.isDisposed()) {
            disposable = null;
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
