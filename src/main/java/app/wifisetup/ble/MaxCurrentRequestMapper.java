package app.wifisetup.ble;

import org.json.JSONException;
import org.json.JSONObject;

public final class MaxCurrentRequestMapper implements i.c.f0.o_2 {
    public final BleWifiConnector owner;
    public final int $maxCurrent;

    public MaxCurrentRequestMapper(BleWifiConnector bleWifiConnector, int i) {
        this.owner = bleWifiConnector;
        this.$maxCurrent = i;
    }

    @Override
    public final Object apply(Object obj) throws JSONException {
        BleWifiConnector bleWifiConnector = this.owner;
        int maxCurrent = this.$maxCurrent;
        BleCommandProtocol protocol = bleWifiConnector.wiConnect;
        GattConnectionHolder gattConnectionHolder = bleWifiConnector.connection;
        k.q.c.g_2.e(gattConnectionHolder);
        JSONObject json = new JSONObject();
        json.put(protocol.setAction, "maxCurrent");
        // Sent as a JSON number, unlike the time value, which is sent as a string.
        json.put(protocol.dataKey, maxCurrent);
        String jsonString = json.toString();
        // The reply is dropped and the upstream value unused; only success or error of the
        // timeout-20 request matters.
        i.c.b ignoreElement = protocol.responseSingle(gattConnectionHolder, k.v.h_2.c(jsonString), 20L).ignoreElement();
        return ignoreElement;
    }
}
