/*
 * Scan filter whose map, counter and start time are handed in. Any other object holding the same
 * instances sees every update this filter makes.
 */
package app.wifisetup.ble;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NewDeviceFilter implements io.reactivex.functions.Predicate {
    public final Map seenDevices;
    public final AtomicInteger counter;
    public final AtomicLong firstItemTime;

    public NewDeviceFilter(Map map, AtomicInteger atomicInteger, AtomicLong atomicLong) {
        this.seenDevices = map;
        this.counter = atomicInteger;
        this.firstItemTime = atomicLong;
    }

    @Override
    public final boolean test(Object obj) {
        boolean accepted;
        Map map = this.seenDevices;
        AtomicInteger atomicInteger = this.counter;
        AtomicLong atomicLong = this.firstItemTime;
        com.polidea.rxandroidble2.scan.ScanResult scanResult = (com.polidea.rxandroidble2.scan.ScanResult) obj;
        com.polidea.rxandroidble2.RxBleDevice bleDevice = scanResult.getBleDevice();
        String name = bleDevice != null ? bleDevice.getName() : null;
        // Only named devices that were not seen before pass; the first one starts the timer.
        if (!(name == null || name.length() == 0) && map.put(scanResult.getBleDevice().getMacAddress(), scanResult) == null) {
            accepted = true;
        } else {
            accepted = false;
        }
        // Trace for A, A, B: A moves the counter from 0 to 1 and sets the time, the repeat changes
        // nothing, and B moves it from 1 to 2. The time is set only once.
        if (accepted && atomicInteger.getAndIncrement() == 0) {
            atomicLong.set(System.currentTimeMillis());
        }
        return accepted;
    }
}
