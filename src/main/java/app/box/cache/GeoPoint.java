/*
 * Latitude and longitude pair, made directly or from a JSON object; a null object or a missing key
 * leaves that coordinate at 0.0.
 */
package app.box.cache;

import org.json.JSONObject;

public class GeoPoint {

    public double latitude;
    public double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public GeoPoint(JSONObject json) {
        if (json == null)
            return;
        if (json.has("latitude"))
            latitude = json.optDouble("latitude");
        if (json.has("longitude"))
            longitude = json.optDouble("longitude");
    }
}
