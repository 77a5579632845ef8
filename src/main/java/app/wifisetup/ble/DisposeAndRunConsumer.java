package app.wifisetup.ble;

public final class DisposeAndRunConsumer implements i.c.f0.g_2 {
    public final BleWifiConnector owner;
    public final k.q.b.a $onSuccess;

    public DisposeAndRunConsumer(BleWifiConnector bleWifiConnector, k.q.b.a function0) {
        this.owner = bleWifiConnector;
        this.$onSuccess = function0;
    }

    @Override
    public final void accept(Object obj) {
        BleWifiConnector bleWifiConnector = this.owner;
        k.q.b.a function0 = this.$onSuccess;
        // The state subscription is disposed before the success action runs; a null disposable is
        // skipped and the action still runs.
        i.c.e0.c_2 disposable = bleWifiConnector.stateDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        function0.a();
    }
}
