/*
 * Handles an error from the connect attempt. A BleAlreadyConnectedException is treated as success.
 * Any other error resets the connector: it disposes and replaces its disposables, reports the
 * error's message through onFailed, drops the stored connection and disposes the connect
 * subscription if it is still active.
 */
package app.wifisetup.ble;

import com.polidea.rxandroidble2.exceptions.BleAlreadyConnectedException;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConnectErrorHandler implements Consumer<Throwable> {
    public final Function0<Unit> onSuccess;
    public final Function1<? super String, Unit> onFailed;
    public final BleWifiConnector owner;

    public ConnectErrorHandler(Function0<Unit> onSuccess, BleWifiConnector bleWifiConnector, Function1<? super String, Unit> onFailed) {
        this.onSuccess = onSuccess;
        this.owner = bleWifiConnector;
        this.onFailed = onFailed;
    }

    @Override
    public final void accept(Throwable it) {
        if (!(it instanceof BleAlreadyConnectedException)) {
            // Disposing the container cancels every subscription added to it. A new container is
            // needed because a disposed CompositeDisposable immediately disposes anything added to
            // it later.
            this.owner.disposables.dispose();
            this.owner.disposables = new CompositeDisposable();
            Function1<? super String, Unit> function1 = this.onFailed;
            // The message stays null when the throwable is null, and getLocalizedMessage may also
            // return null, so onFailed must accept null.
            String message = null;
            if (it != null) {
                message = it.getLocalizedMessage();
            }
            function1.invoke(message);
            // The connection is cleared after onFailed runs, so the callback can still read the
            // old value.
            this.owner.connection = null;
            Disposable connectDisposable = this.owner.connectDisposable;
            if (connectDisposable != null) {
                // Only a subscription that is still active gets disposed. The field itself is left
                // set.
                if (connectDisposable.isDisposed()) {
                    connectDisposable = null;
                }
                if (connectDisposable != null) {
                    connectDisposable.dispose();
                }
            }
        } else {
            // an already existing connection counts as success
            this.onSuccess.invoke();
        }
    }
}
