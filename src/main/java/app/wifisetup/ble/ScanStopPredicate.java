package app.wifisetup.ble;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Ends scanning once at least two distinct devices were counted, or when the scan subscription was
 * disposed elsewhere.
 */
public final class ScanStopPredicate implements i.c.f0.p_2 {
    public final AtomicInteger $counter;
    public final BleWifiConnector owner;

    public ScanStopPredicate(AtomicInteger atomicInteger, BleWifiConnector bleWifiConnector) {
        this.$counter = atomicInteger;
        this.owner = bleWifiConnector;
    }

    @Override
    public final boolean test(Object obj) {
        AtomicInteger atomicInteger = this.$counter;
        BleWifiConnector bleWifiConnector = this.owner;
        // True once more than one device was counted or the scan is already disposed.
        if (atomicInteger.get() > 1) {
            return true;
        }
        // A null disposable keeps the scan going.
        i.c.e0.c_2 scanDisposable = bleWifiConnector.scanDisposable;
        return scanDisposable != null && scanDisposable.isDisposed();
    }
}
