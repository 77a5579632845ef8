/*
 * Reads one tariff from JSON and writes it back with the same keys. tariff_id and tariff_name are
 * required, and a missing one throws JSONException unchecked through sneakyThrow.
 */
package app.box.cache;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Tariff2 implements Serializable {

    public String tariffId, tariffName, currencyIsoCode, unitOfMeasure, externalId, providerId;

    public Tariff2(JSONObject jt) {
        try {
            tariffId = jt.getString("tariff_id");
            tariffName = jt.getString("tariff_name");
            // optString gives "" for missing keys, so these fields are empty rather than null.
            currencyIsoCode = jt.optString("currency_iso_code");
            unitOfMeasure = jt.optString("uom");
            externalId = jt.optString("external_id");
            providerId = jt.optString("provider_id");
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * putOpt drops only nulls, so the optional fields are written even when empty.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.putOpt("tariff_id", tariffId)
                .putOpt("tariff_name", tariffName)
                .putOpt("currency_iso_code", currencyIsoCode)
                .putOpt("uom", unitOfMeasure)
                .putOpt("external_id", externalId)
                .putOpt("provider_id", providerId);
        return jo;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
