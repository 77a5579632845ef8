/*
 * Reads server configuration: version strings for the car model and time zone databases, a default
 * car model, and an optional API version. caller_ip, version_car_model_db and default_car_model
 * must be present. A missing one throws the JSONException unchecked through sneakyThrow, so
 * callers see no declared exception.
 */
package app.box.cache;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigInfo {

    public String carModelDbVersion;
    public String timezonesDbVersion;
    public CarModel defaultCarModel;
    public FirmwareVersion apiVersion;

    public ConfigInfo(JSONObject jo) {
        // These start as empty strings, so a missing time zone version reads as "" rather than
        // null.
        carModelDbVersion = "";
        timezonesDbVersion = "";
        try {
            // The value is discarded, but the call still requires the key to exist.
            jo.getString("caller_ip");
            carModelDbVersion = jo.getString("version_car_model_db");
            defaultCarModel = new CarModel(jo.getJSONObject("default_car_model"));
            if (jo.has("version_timezones_db"))
                timezonesDbVersion = jo.getString("version_timezones_db");
            if (jo.has("version_api"))
                apiVersion = new FirmwareVersion(jo.optJSONObject("version_api"));

        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
