/*
 * Once a GATT connection holder is ready, builds the scan command and sends it through the
 * connector's UART client. It turns the validated JSON reply into a list of Wi-Fi networks.
 */
package app.wifisetup.ble;

import app.text.escape.WifiNetwork;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

public final class ScanRequestMapper implements Function<GattConnectionHolder, Single<ArrayList<WifiNetwork>>> {
    public final BleWifiConnector owner;

    public ScanRequestMapper(BleWifiConnector bleWifiConnector) {
        this.owner = bleWifiConnector;
    }

    @Override
    public final Single<ArrayList<WifiNetwork>> apply(GattConnectionHolder it) throws JSONException {
        Intrinsics.checkNotNullParameter(it, "it");
        // The client supplies the key name used for the action field, so the command's shape
        // follows its configuration.
        UartClient wiConnect = this.owner.wiConnect;
        // the scan command is a JSON object with the action key set to "scan"
        String scan = new JSONObject().put(wiConnect.getAction, "scan").toString();
        Intrinsics.checkNotNullExpressionValue(scan, "json.toString()");
        // The command goes out as its UTF-8 bytes with 100 as the extra argument. ScanResultParser
        // then reads the "ssids" array from the reply.
        return wiConnect.request(it, kotlin.text.StringsKt.encodeToByteArray(scan), 100L).map(ScanResultParser.INSTANCE);
    }
}
