/*
 * Builds a MaxCurrentAmp from the reply's "hardMaxCurrent" and "MaxCurrent" values, using -1 for
 * any key that is missing or cannot be read as an int.
 */
package app.wifisetup.ble;

import org.json.JSONObject;

public final class UpdateInfoMapper implements io.reactivex.functions.Function {
    public static final UpdateInfoMapper INSTANCE = new UpdateInfoMapper();

    @Override
    public final Object apply(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        return new MaxCurrentAmp(jSONObject.optInt("hardMaxCurrent", -1), jSONObject.optInt("MaxCurrent", -1));
    }
}
