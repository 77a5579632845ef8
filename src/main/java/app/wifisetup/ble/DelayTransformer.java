/*
 * Long-write acknowledgement strategy that delays each acknowledgement by 500 ms, so the next
 * write batch starts at least that much later.
 */
package app.wifisetup.ble;

import java.util.concurrent.TimeUnit;

public final class DelayTransformer implements com.polidea.rxandroidble2.RxBleConnection.WriteOperationAckStrategy {
    public static final DelayTransformer INSTANCE = new DelayTransformer();

    @Override
    public final io.reactivex.ObservableSource apply(io.reactivex.Observable upstream) {
        return upstream.delay(500L, TimeUnit.MILLISECONDS);
    }
}
