package common.util.json;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the JSON commands sent to the box over BLE.
 */
public final class JsonRequests {

    /**
     * Puts value under key and returns the JSON text as UTF-8 bytes; message names the text in
     * the null check.
     */
    public static byte[] putAndEncode(JSONObject json, String key, Object value, String message) throws JSONException {
        String jsonString = json.put(key, value).toString();
        Intrinsics.checkNotNullExpressionValue(jsonString, message);
        return kotlin.text.StringsKt.encodeToByteArray(jsonString);
    }
}
