/*
 * Sends a set request for "network" carrying the WLAN name and, when given, the password over
 * owner.connection. It completes once the request succeeds and drops the reply. The holder
 * argument is ignored, so owner.connection must be set or checkNotNull throws.
 */
package app.wifisetup.ble;

import org.json.JSONException;
import org.json.JSONObject;

import app.text.escape.HexEscaper;

public final class WifiConnectRequestMapper implements io.reactivex.functions.Function<GattConnectionHolder, io.reactivex.Completable> {
    public final BleWifiConnector owner;
    public final String wlanName;
    public final String password;

    public WifiConnectRequestMapper(BleWifiConnector bleWifiConnector, String wlanName, String password) {
        this.owner = bleWifiConnector;
        this.wlanName = wlanName;
        this.password = password;
    }

    @Override
    public final io.reactivex.Completable apply(GattConnectionHolder obj) throws JSONException {
        BleWifiConnector bleWifiConnector = this.owner;
        String wlanName = this.wlanName;
        String password = this.password;
        UartClient protocol = bleWifiConnector.wiConnect;
        GattConnectionHolder gattConnectionHolder = bleWifiConnector.connection;
        kotlin.jvm.internal.Intrinsics.checkNotNull(gattConnectionHolder);
        JSONObject json = new JSONObject();
        json.put(protocol.setAction, "network");
        json.put(protocol.ssidKey, wlanName);
        // A null password leaves the pass key out entirely rather than sending an empty value. A
        // non-null one, even an empty one, goes through HexEscaper.escapeMultibyte first.
        if (password != null) {
            json.put(protocol.passKey, HexEscaper.INSTANCE.escapeMultibyte(password));
        }
        String jsonString = json.toString();
        io.reactivex.Completable ignoreElement = protocol.request(gattConnectionHolder, kotlin.text.StringsKt.encodeToByteArray(jsonString), 20L).ignoreElement();
        return ignoreElement;
    }
}
