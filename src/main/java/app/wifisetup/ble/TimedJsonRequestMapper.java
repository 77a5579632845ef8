/*
 * For each incoming String, first sends the current time under rtcTimeKey with a set request over
 * owner.connection, then emits that same String. The holder is read from owner, so
 * owner.connection must be set before any value arrives.
 */
package app.wifisetup.ble;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimedJsonRequestMapper implements io.reactivex.functions.Function<String, io.reactivex.Observable<String>> {
    public final BleWifiConnector owner;

    public TimedJsonRequestMapper(BleWifiConnector bleWifiConnector) {
        this.owner = bleWifiConnector;
    }

    @Override
    public final io.reactivex.Observable<String> apply(String obj) throws JSONException {
        BleWifiConnector bleWifiConnector = this.owner;
        UartClient protocol = bleWifiConnector.wiConnect;
        GattConnectionHolder gattConnectionHolder = bleWifiConnector.connection;
        kotlin.jvm.internal.Intrinsics.checkNotNull(gattConnectionHolder);
        JSONObject json = new JSONObject();
        json.put(protocol.setAction, protocol.rtcTimeKey);
        // The time is whole seconds since the epoch as a decimal string; for example,
        // 1,700,000,000,123 ms becomes "1700000000".
        json.put(protocol.dataKey, String.valueOf((int) (System.currentTimeMillis() / 1000)));
        String jsonString = json.toString();
        io.reactivex.Completable ignoreElement = protocol.request(gattConnectionHolder, kotlin.text.StringsKt.encodeToByteArray(jsonString), 20L).ignoreElement();
        // Errors of the time request are ignored; the received value is passed on afterwards.
        return ignoreElement.onErrorComplete().andThen(io.reactivex.Observable.just(obj));
    }
}
