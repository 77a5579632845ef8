/*
 * Runs on each incoming item, whatever its value, and reads the shared counter and firstItemTime.
 * When they match, it disposes owner.scanDisposable and runs onCompleted. A firstItemTime of 0
 * means no start time was recorded, and it blocks the check.
 */
package app.wifisetup.ble;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class ScanTimeoutConsumer implements io.reactivex.functions.Consumer {
    public final AtomicInteger counter;
    public final AtomicLong firstItemTime;
    public final BleWifiConnector owner;
    public final kotlin.jvm.functions.Function0 onCompleted;

    public ScanTimeoutConsumer(AtomicInteger atomicInteger, AtomicLong atomicLong, BleWifiConnector bleWifiConnector, kotlin.jvm.functions.Function0 function0) {
        this.counter = atomicInteger;
        this.firstItemTime = atomicLong;
        this.owner = bleWifiConnector;
        this.onCompleted = function0;
    }

    @Override
    public final void accept(Object obj) {
        AtomicInteger atomicInteger = this.counter;
        AtomicLong atomicLong = this.firstItemTime;
        BleWifiConnector bleWifiConnector = this.owner;
        kotlin.jvm.functions.Function0 function0 = this.onCompleted;
        // Ends a running scan once exactly one device was found at least 15 seconds ago.
        if (atomicInteger.get() == 1 && atomicLong.get() != 0L && System.currentTimeMillis() - atomicLong.get() >= 15000L) {
            io.reactivex.disposables.Disposable scanDisposable = bleWifiConnector.scanDisposable;
            // The disposed check keeps onCompleted from running again on a later matching check.
            if (scanDisposable != null && !scanDisposable.isDisposed()) {
                io.reactivex.disposables.Disposable scanDisposable2 = bleWifiConnector.scanDisposable;
                if (scanDisposable2 != null) {
                    scanDisposable2.dispose();
                }
                function0.invoke();
            }
        }
    }
}
