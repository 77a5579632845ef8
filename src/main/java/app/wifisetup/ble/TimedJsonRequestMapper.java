package app.wifisetup.ble;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimedJsonRequestMapper implements i.c.f0.o_2 {
    public final BleWifiConnector owner;

    public TimedJsonRequestMapper(BleWifiConnector bleWifiConnector) {
        this.owner = bleWifiConnector;
    }

    @Override
    public final Object apply(Object obj) throws JSONException {
        BleWifiConnector bleWifiConnector = this.owner;
        BleCommandProtocol protocol = bleWifiConnector.wiConnect;
        GattConnectionHolder gattConnectionHolder = bleWifiConnector.connection;
        k.q.c.g_2.e(gattConnectionHolder);
        JSONObject json = new JSONObject();
        json.put(protocol.setAction, protocol.rtcAction);
        // Current time in whole seconds as a decimal string, e.g. 1700000000123 ms becomes
        // "1700000000".
        json.put(protocol.dataKey, String.valueOf((int) (System.currentTimeMillis() / 1000)));
        String jsonString = json.toString();
        // The reply is dropped; the upstream value is unused except as what is emitted afterwards.
        i.c.b ignoreElement = protocol.responseSingle(gattConnectionHolder, k.v.h_2.c(jsonString), 20L).ignoreElement();
        i.c.f0.p_2<Object> errorFilter = i.c.g0.b.a.f;
        // Errors of the time request are ignored; the received value is passed on afterwards.
        return new i.c.g0.e.a.h_2(ignoreElement, errorFilter).d(i.c.m_2.just(obj));
    }
}
