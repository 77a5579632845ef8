/*
 * Sends a set request for "maxCurrent" with the chosen value over owner.connection and completes
 * when the request succeeds, discarding the reply. The holder passed to apply is ignored, so
 * owner.connection must already be set or checkNotNull throws.
 */
package app.wifisetup.ble;

import org.json.JSONException;
import org.json.JSONObject;

public final class MaxCurrentRequestMapper implements io.reactivex.functions.Function<GattConnectionHolder, io.reactivex.Completable> {
    public final BleWifiConnector owner;
    public final int maxCurrent;

    public MaxCurrentRequestMapper(BleWifiConnector bleWifiConnector, int i) {
        this.owner = bleWifiConnector;
        this.maxCurrent = i;
    }

    @Override
    public final io.reactivex.Completable apply(GattConnectionHolder obj) throws JSONException {
        BleWifiConnector bleWifiConnector = this.owner;
        int maxCurrent = this.maxCurrent;
        UartClient protocol = bleWifiConnector.wiConnect;
        GattConnectionHolder gattConnectionHolder = bleWifiConnector.connection;
        kotlin.jvm.internal.Intrinsics.checkNotNull(gattConnectionHolder);
        JSONObject json = new JSONObject();
        json.put(protocol.setAction, "maxCurrent");
        // maxCurrent goes in as a JSON number: 16 is written as 16, not "16".
        json.put(protocol.dataKey, maxCurrent);
        String jsonString = json.toString();
        // The JSON text becomes bytes through Kotlin's encodeToByteArray; ignoreElement keeps only
        // success or failure.
        io.reactivex.Completable ignoreElement = protocol.request(gattConnectionHolder, kotlin.text.StringsKt.encodeToByteArray(jsonString), 20L).ignoreElement();
        return ignoreElement;
    }
}
