/*
 * Stateless Rx function that turns a BLE client state into an Observable, so later stages see
 * either the READY state or an error. One shared INSTANCE is created when the class loads.
 */
package app.ble.enable;

import com.polidea.rxandroidble2.RxBleClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ResultMapper implements Function<RxBleClient.State, Observable<RxBleClient.State>> {
    /**
     * Shared instance; the mapper has no fields, so one object can serve every caller.
     */
    public static final ResultMapper INSTANCE;

    @Override
    public final Observable<RxBleClient.State> apply(final RxBleClient.State bleClientState) {
        final Observable<RxBleClient.State> result;
        // Only READY passes through unchanged; every other state is emitted as
        // an error with no message.
        switch (bleClientState) {
            case READY: {
                result = Observable.just(bleClientState);
                break;
            }
            default: {
                result = Observable.error(new Exception());
                break;
            }
        }
        return result;
    }

    static {
        INSTANCE = new ResultMapper();
    }
}
