/*
 * A READY state becomes a one-item Observable; any other state becomes an error whose Exception
 * has no message, so getLocalizedMessage on it returns null. A flatMap over this mapper therefore
 * ends its stream at the first state that is not READY.
 */
package app.wifisetup.ble;

public final class DeviceStateMapper implements io.reactivex.functions.Function<com.polidea.rxandroidble2.RxBleClient.State, io.reactivex.Observable<com.polidea.rxandroidble2.RxBleClient.State>> {
    public static final DeviceStateMapper INSTANCE = new DeviceStateMapper();

    // Only the state mapped to case 1 passes; every other state becomes an error.
    @Override
    public final io.reactivex.Observable<com.polidea.rxandroidble2.RxBleClient.State> apply(com.polidea.rxandroidble2.RxBleClient.State obj) {
        com.polidea.rxandroidble2.RxBleClient.State bleClientState = (com.polidea.rxandroidble2.RxBleClient.State) obj;
        switch (bleClientState) {
            case READY:
                return io.reactivex.Observable.just(bleClientState);
            default:
                return io.reactivex.Observable.error(new Exception());
        }
    }
}
