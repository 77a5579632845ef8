/*
 * Makes owner.connection wrap the given connection and returns that holder. The first call creates
 * a holder; later calls swap the connection inside the existing holder, so code that still holds
 * that same holder object sees the new connection.
 */
package app.wifisetup.ble;

public final class ConnectionReuseMapper implements io.reactivex.functions.Function<Object, GattConnectionHolder> {
    public final BleWifiConnector owner;

    public ConnectionReuseMapper(BleWifiConnector bleWifiConnector) {
        this.owner = bleWifiConnector;
    }

    @Override
    public final GattConnectionHolder apply(Object obj) {
        com.polidea.rxandroidble2.RxBleConnection bleConnection = (com.polidea.rxandroidble2.RxBleConnection) obj;
        GattConnectionHolder current = this.owner.connection;
        if (current == null) {
            this.owner.connection = new GattConnectionHolder(bleConnection);
        } else {
            current.connection = bleConnection;
        }
        GattConnectionHolder updated = this.owner.connection;
        kotlin.jvm.internal.Intrinsics.checkNotNull(updated);
        return updated;
    }
}
