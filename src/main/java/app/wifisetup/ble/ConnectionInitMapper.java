package app.wifisetup.ble;

public final class ConnectionInitMapper implements i.c.f0.o_2 {
    public final BleWifiConnector owner;

    public ConnectionInitMapper(BleWifiConnector bleWifiConnector) {
        this.owner = bleWifiConnector;
    }

    @Override
    public final Object apply(Object obj) {
        c.n.a.g0 bleConnection = (c.n.a.g0) obj;
        // Replaces any held connection with a new holder before service discovery starts.
        this.owner.connection = new GattConnectionHolder(bleConnection);
        return bleConnection.discoverServices();
    }
}
