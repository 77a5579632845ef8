package app.wifisetup.ble;

public final class ConnectionReuseMapper implements i.c.f0.o_2 {
    public final BleWifiConnector owner;

    public ConnectionReuseMapper(BleWifiConnector bleWifiConnector) {
        this.owner = bleWifiConnector;
    }

    @Override
    public final Object apply(Object obj) {
        c.n.a.g0 bleConnection = (c.n.a.g0) obj;
        GattConnectionHolder current = this.owner.connection;
        // An existing holder is kept and only its connection swapped, so references to it stay
        // valid.
        if (current == null) {
            this.owner.connection = new GattConnectionHolder(bleConnection);
        } else {
            current.connection = bleConnection;
        }
        GattConnectionHolder updated = this.owner.connection;
        k.q.c.g_2.e(updated);
        return updated;
    }
}
