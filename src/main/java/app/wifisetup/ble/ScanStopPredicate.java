/*
 * Gives its verdict from a shared counter and the owner's scan subscription. With a counter of 2
 * it returns true even while the scan runs. With 0 or 1 it returns true only when scanDisposable
 * is set and disposed, and false when scanDisposable is null.
 */
package app.wifisetup.ble;

import java.util.concurrent.atomic.AtomicInteger;

public final class ScanStopPredicate implements io.reactivex.functions.Predicate {
    public final AtomicInteger counter;
    public final BleWifiConnector owner;

    public ScanStopPredicate(AtomicInteger atomicInteger, BleWifiConnector bleWifiConnector) {
        this.counter = atomicInteger;
        this.owner = bleWifiConnector;
    }

    @Override
    public final boolean test(Object obj) {
        AtomicInteger atomicInteger = this.counter;
        BleWifiConnector bleWifiConnector = this.owner;
        // True once more than one device was counted or the scan is already disposed.
        if (atomicInteger.get() > 1) {
            return true;
        }
        io.reactivex.disposables.Disposable scanDisposable = bleWifiConnector.scanDisposable;
        return scanDisposable != null && scanDisposable.isDisposed();
    }
}
