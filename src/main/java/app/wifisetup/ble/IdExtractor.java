/*
 * Maps a JSON response to its "id" value. getString throws JSONException when the key is missing,
 * which fails the stream. It is shared as a singleton.
 */
package app.wifisetup.ble;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

public final class IdExtractor implements Function<JSONObject, String> {
    public static final IdExtractor INSTANCE = new IdExtractor();

    @Override
    public final String apply(JSONObject it) throws JSONException {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getString("id");
    }
}
