/*
 * For each value, disposes owner.stateDisposable if it is set and then runs onSuccess with no
 * argument; the value itself is ignored. The field is read on each call, so the consumer disposes
 * whatever subscription the owner holds at that moment.
 */
package app.wifisetup.ble;

public final class DisposeAndRunConsumer implements io.reactivex.functions.Consumer {
    public final BleWifiConnector owner;
    public final kotlin.jvm.functions.Function0 onSuccess;

    public DisposeAndRunConsumer(BleWifiConnector bleWifiConnector, kotlin.jvm.functions.Function0 function0) {
        this.owner = bleWifiConnector;
        this.onSuccess = function0;
    }

    @Override
    public final void accept(Object obj) {
        BleWifiConnector bleWifiConnector = this.owner;
        kotlin.jvm.functions.Function0 function0 = this.onSuccess;
        io.reactivex.disposables.Disposable disposable = bleWifiConnector.stateDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        function0.invoke();
    }
}
