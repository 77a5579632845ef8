/*
 * Turns the bytes collected from the UART stream into one JSON response and checks its status. The
 * buffer is decoded as UTF-8 and parsed as a single JSON object. The value under the owner's
 * responseType key decides success, and a failed check raises BleJBException with that value as
 * its message. Values that are neither Integer nor String pass unchecked.
 */
package app.wifisetup.ble;

import app.device.add.AppLog;
import com.renlario.wifisetup.ble.BleJBException;
import io.reactivex.functions.Function;
import java.io.ByteArrayOutputStream;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser implements Function<ByteArrayOutputStream, JSONObject> {
    public final UartClient owner;

    public ResponseParser(UartClient uartClient) {
        this.owner = uartClient;
    }

    @Override
    public final JSONObject apply(ByteArrayOutputStream it) throws BleJBException, JSONException {
        Intrinsics.checkNotNullParameter(it, "it");
        byte[] bytes = it.toByteArray();
        Intrinsics.checkNotNullExpressionValue(bytes, "bytes.toByteArray()");
        String text = new String(bytes, Charsets.UTF_8);
        // Throws JSONException if the collected bytes are not exactly one JSON object, for example
        // when the reply is cut short.
        JSONObject resp = new JSONObject(text);
        AppLog.logMessage(Intrinsics.stringPlus("BLE: received data: ", resp));
        String responseType = this.owner.responseType;
        // get throws JSONException when the key is absent, so a reply without a status field fails
        // the stream.
        Object data = resp.get(responseType);
        // An Integer status of 0 means success. For example, a status of 3 throws
        // BleJBException("3").
        if (data instanceof Integer) {
            if (!Intrinsics.areEqual(data, 0)) {
                throw new BleJBException(data.toString());
            }
        } else if (data instanceof String) {
            Intrinsics.checkNotNullExpressionValue(data, "resp");
            String response = (String) data;
            // Only the received text is lowercased. statusOk is compared as stored, so a
            // mixed-case statusOk could never match.
            String lowerCase = response.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase()");
            if (!Intrinsics.areEqual(lowerCase, this.owner.statusOk)) {
                throw new BleJBException(response);
            }
        }
        return resp;
    }
}
