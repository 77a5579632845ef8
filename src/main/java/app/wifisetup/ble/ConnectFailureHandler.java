/*
 * On a connection error, calls onFailed without any error details and then disposes the
 * connector's state subscription if one is set. The throwable is ignored.
 */
package app.wifisetup.ble;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectFailureHandler implements Consumer<Throwable> {
    public final Function0<Unit> onFailed;
    public final BleWifiConnector owner;

    public ConnectFailureHandler(Function0<Unit> onFailed, BleWifiConnector bleWifiConnector) {
        this.onFailed = onFailed;
        this.owner = bleWifiConnector;
    }

    @Override
    public final void accept(Throwable t) {
        this.onFailed.invoke();
        Disposable stateDisposable = this.owner.stateDisposable;
        // The field may be null if no state subscription was made. It is not cleared after
        // disposing.
        if (stateDisposable != null) {
            stateDisposable.dispose();
        }
    }
}
