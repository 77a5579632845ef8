package app.ble.enable;

import com.polidea.rxandroidble2.RxBleClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ResultMapper implements Function {
    public static final ResultMapper INSTANCE;

    @Override
    public final Object apply(final Object o) {
        final RxBleClient.State bleClientState = (RxBleClient.State)o;
        final Observable result;
        // Only states that map to case 4 pass through unchanged; every other state is emitted as
        // an error with no message.
        switch (EnableBtPresenterImpl.StateSwitchMap.$SwitchMap$com$polidea$rxandroidble2$RxBleClient$State[bleClientState.ordinal()]) {
            case 4: {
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
