/*
 * Each connection gets a new GattConnectionHolder, stored in owner.connection in place of any
 * earlier holder, and then service discovery starts. The store comes before discovery, so mappers
 * that later read owner.connection find this connection.
 */
package app.wifisetup.ble;

public final class ConnectionInitMapper implements io.reactivex.functions.Function<com.polidea.rxandroidble2.RxBleConnection, io.reactivex.Single<com.polidea.rxandroidble2.RxBleDeviceServices>> {
    public final BleWifiConnector owner;

    public ConnectionInitMapper(BleWifiConnector bleWifiConnector) {
        this.owner = bleWifiConnector;
    }

    @Override
    public final io.reactivex.Single<com.polidea.rxandroidble2.RxBleDeviceServices> apply(com.polidea.rxandroidble2.RxBleConnection obj) {
        com.polidea.rxandroidble2.RxBleConnection bleConnection = (com.polidea.rxandroidble2.RxBleConnection) obj;
        this.owner.connection = new GattConnectionHolder(bleConnection);
        return bleConnection.discoverServices();
    }
}
