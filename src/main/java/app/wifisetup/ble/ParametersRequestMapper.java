/*
 * Sends a get request for "parameters" over owner.connection and maps the JSON reply to a
 * MaxCurrentAmp with UpdateInfoMapper. The holder argument is ignored, and a null owner.connection
 * makes checkNotNull throw before anything is sent.
 */
package app.wifisetup.ble;

import org.json.JSONException;
import org.json.JSONObject;

import common.util.json.JsonRequests;

public final class ParametersRequestMapper implements io.reactivex.functions.Function<GattConnectionHolder, io.reactivex.Single<MaxCurrentAmp>> {
    public final BleWifiConnector owner;

    public ParametersRequestMapper(BleWifiConnector bleWifiConnector) {
        this.owner = bleWifiConnector;
    }

    @Override
    public final io.reactivex.Single<MaxCurrentAmp> apply(GattConnectionHolder obj) throws JSONException {
        BleWifiConnector bleWifiConnector = this.owner;
        UartClient protocol = bleWifiConnector.wiConnect;
        GattConnectionHolder gattConnectionHolder = bleWifiConnector.connection;
        kotlin.jvm.internal.Intrinsics.checkNotNull(gattConnectionHolder);
        io.reactivex.Single map = protocol.request(gattConnectionHolder, JsonRequests.putAndEncode(new JSONObject(), protocol.getAction, "parameters", "json.toString()"), 20L).map(UpdateInfoMapper.INSTANCE);
        return map;
    }
}
