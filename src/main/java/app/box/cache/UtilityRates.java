/*
 * Parses a utility and its list of tariffs from one JSON object.
 */
package app.box.cache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilityRates implements Serializable {
    public Utility utility;
    public List<Tariff2> tariffs;

    public static UtilityRates parse(JSONObject data) throws JSONException {
        UtilityRates rates = new UtilityRates();
        JSONObject utl;
        // The utility may be nested under "utility" or be the whole object.
        if (data.has("utility")) {
            utl = data.getJSONObject("utility");
        }
        else {
            utl = data;
        }
        rates.utility = new Utility(utl);

        ArrayList<Tariff2> tariffs = new ArrayList<Tariff2>();
        // "tariffs" is required, and a missing array throws.
        JSONArray ta = data.getJSONArray("tariffs");
        for (int i = 0; i < ta.length(); i++) {
            // Catches both non-object entries and Tariff2's rethrown JSONException for a missing
            // tariff_id or tariff_name, so those entries are skipped and the rest load.
            try {
                JSONObject td = ta.getJSONObject(i);
                tariffs.add(new Tariff2(td));
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        rates.tariffs = tariffs;
        return rates;
    }
}
