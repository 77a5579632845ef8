/*
 * Sends a get request built from netIdKey over the holder passed in and maps the reply to a String
 * with IdExtractor. It uses its argument and not owner.connection, so that field need not be set
 * for this request.
 */
package app.wifisetup.ble;

import org.json.JSONException;
import org.json.JSONObject;

import common.util.json.JsonRequests;

public final class ConnectAndGetIdMapper implements io.reactivex.functions.Function<GattConnectionHolder, io.reactivex.Single<String>> {
    public final BleWifiConnector owner;

    public ConnectAndGetIdMapper(BleWifiConnector bleWifiConnector) {
        this.owner = bleWifiConnector;
    }

    @Override
    public final io.reactivex.Single<String> apply(GattConnectionHolder obj) throws JSONException {
        GattConnectionHolder gattConnectionHolder = obj;
        UartClient protocol = this.owner.wiConnect;
        io.reactivex.Single map = protocol.request(gattConnectionHolder, JsonRequests.putAndEncode(new JSONObject(), protocol.getAction, protocol.netIdKey, "json.toString()"), 20L).map(IdExtractor.INSTANCE);
        return map;
    }
}
