/*
 * Turns a JSON array of zone objects into an array of the same length, one TimeZoneInfo per index,
 * with missing keys read as an empty string or 0.
 */
package app.box.cache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeZoneInfo {
    public String zoneId;
    public String zoneName;
    public Integer utcOffset;

    public static TimeZoneInfo[] parseArray(JSONArray array) {
        TimeZoneInfo[] zones = new TimeZoneInfo[array.length()];
        for(int i=0; i<array.length(); i++)
            try {
                JSONObject obj = array.getJSONObject(i);
                TimeZoneInfo zone = new TimeZoneInfo();
                zone.zoneId = obj.optString("id");
                zone.zoneName = obj.optString("display_name");
                zone.utcOffset = obj.optInt("base_utc_offset");
                zones[i] = zone;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        return zones;
    }
}
