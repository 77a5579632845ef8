/*
 * Sends a set request carrying "ota" over owner.connection, with the bytes built by
 * JsonRequests.putAndEncode. It completes once the request succeeds and drops the reply. The
 * holder given to apply is not used, so owner.connection must be set first or checkNotNull throws
 * a NullPointerException.
 */
package app.wifisetup.ble;

import org.json.JSONException;
import org.json.JSONObject;

import common.util.json.JsonRequests;

public final class OtaRequestMapper implements io.reactivex.functions.Function<GattConnectionHolder, io.reactivex.Completable> {
    public final BleWifiConnector owner;

    public OtaRequestMapper(BleWifiConnector bleWifiConnector) {
        this.owner = bleWifiConnector;
    }

    @Override
    public final io.reactivex.Completable apply(GattConnectionHolder obj) throws JSONException {
        BleWifiConnector bleWifiConnector = this.owner;
        UartClient protocol = bleWifiConnector.wiConnect;
        GattConnectionHolder gattConnectionHolder = bleWifiConnector.connection;
        kotlin.jvm.internal.Intrinsics.checkNotNull(gattConnectionHolder);
        io.reactivex.Completable ignoreElement = protocol.request(gattConnectionHolder, JsonRequests.putAndEncode(new JSONObject(), protocol.setAction, "ota", "json.toString()"), 20L).ignoreElement();
        return ignoreElement;
    }
}
