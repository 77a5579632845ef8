/*
 * Converts a scan reply into WifiNetwork entries, one per element of the "ssids" array, kept in
 * array order. Each entry takes its name with backslashes doubled, its rssi and its raw security
 * string. That string is also mapped to a security index through WlanUtil.
 */
package app.wifisetup.ble;

import app.text.escape.WifiNetwork;
import app.text.escape.WlanUtil;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ScanResultParser implements Function<JSONObject, ArrayList<WifiNetwork>> {
    public static final ScanResultParser INSTANCE = new ScanResultParser();

    @Override
    public final ArrayList<WifiNetwork> apply(JSONObject it) throws JSONException {
        Intrinsics.checkNotNullParameter(it, "it");
        // A missing or non-array "ssids" throws and fails the whole parse. An empty array yields
        // an empty list.
        JSONArray scanResult = it.getJSONArray("ssids");
        ArrayList<WifiNetwork> networks = new ArrayList<>();
        int i = 0;
        int length = scanResult.length();
        while (i < length) {
            int index = i;
            i++;
            try {
                JSONObject wifi = scanResult.getJSONObject(index);
                String name = WifiNetwork.doubleBackslashes(wifi.getString("ssid"));
                WifiNetwork ssid = new WifiNetwork(null, Integer.valueOf(wifi.getInt("rssi")), null, name);
                String capabilities = wifi.getString("security");
                ssid.capabilities = capabilities;
                ssid.security = WlanUtil.indexOfSecurity(capabilities);
                // Added only after every field has been read, so a half-filled entry never reaches
                // the list.
                networks.add(ssid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return networks;
    }
}
