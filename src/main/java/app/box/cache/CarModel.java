/*
 * Holds reference data for one car model, built from server JSON by the JSONObject constructor or
 * parseModels, and written back in three shapes. toFullJson emits the same keys the JSONObject
 * constructor reads, with images nested under "images", so a model survives a round trip; CarInfo
 * stores it that way under "model_info". toPartialJson and toJson instead use per-car key names
 * such as battery_range_m and is_3phase_input_power, and take description and vin through their
 * fallback getters. DEFAULT supplies fallback values when no model data is at hand.
 */
package app.box.cache;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarModel implements Serializable {
    public String modelId;
    public String description;
    public String make;
    public String model;
    public Integer year;
    public Integer rangeM;
    public Integer rangeCityM;
    public Integer rangeHighwayM;
    public Integer batterySizeWh;
    public Integer chargingRateW;
    public Boolean threePhase;
    public String vin;

    public String pluggedImage;
    public String defaultImage;
    public String chargingImage;

    public String carId;

    /**
     * Its batterySizeWh of 25000 makes getBatteryKwh() return 25.0.
     */
    public static CarModel DEFAULT = new CarModel("default", null, null, null, 0, 150000, 150000, 150000, 25000, 6600, false, "");

    @SneakyThrows
    public CarModel(JSONObject reader) {
        modelId = reader.getString("model_id");
        if (reader.has("description")) description = reader.getString("description");

        if (reader.has("make")) make = reader.getString("make");
        if (reader.has("model")) model = reader.getString("model");
        if (reader.has("year")) year = reader.getInt("year");
        // Each image path is optional; without an "images" object all three stay null, and CarInfo
        // then falls back from the charging or plugged image to the default image.
        if (reader.has("images")) {
            JSONObject imagesJson = reader.getJSONObject("images");
            if (imagesJson.has("default")) defaultImage = imagesJson.getString("default");
            if (imagesJson.has("plugged")) pluggedImage = imagesJson.getString("plugged");
            if (imagesJson.has("charging")) chargingImage = imagesJson.getString("charging");
        }
        rangeM = reader.getInt("range_m");
        rangeCityM = reader.getInt("range_city_m");
        rangeHighwayM = reader.getInt("range_highway_m");
        batterySizeWh = reader.getInt("battery_size_wh");
        chargingRateW = reader.getInt("charging_rate_w");
        if (reader.has("vin")) vin = reader.getString("vin");
    }

    /**
     * Builds one CarModel per element of the "models" array, in array order; a single element
     * lacking a required key aborts the whole parse.
     */
    public static ArrayList<CarModel> parseModels(JSONObject reader) throws JSONException {
        JSONArray modelArray = reader.getJSONArray("models");
        ArrayList<CarModel> result = new ArrayList<CarModel>();
        for (int i = 0; i < modelArray.length(); i++) {
            JSONObject carObj = modelArray.getJSONObject(i);
            CarModel model = new CarModel(carObj);
            result.add(model);
        }
        return result;
    }

    public Double getBatteryKwh() { return batterySizeWh / 1000d; }

    public final JSONObject toPartialJson() throws JSONException {
        JSONObject json = new JSONObject();

        if (batterySizeWh != null) json.put("battery_size_wh", batterySizeWh);
        if (rangeM != null) json.put("battery_range_m", rangeM);
        if (chargingRateW != null) json.put("charging_rate_w", chargingRateW);
        // getDescription may synthesize text, so this can write a description even when the
        // description field is null.
        if (getDescription() != null) json.put("description", getDescription());
        // Parameters that may have been obtained from the CarModel, but provided by user:
        if (isThreePhase() != null) json.put("is_3phase_input_power", isThreePhase());
        // isThreePhase (defaulting to false) and getVin (defaulting to "") never return null, so
        // is_3phase_input_power and vin are always written.
        if (getVin() != null) json.put("vin", getVin());
        return json;
    }

    public JSONObject toJson() throws Exception {
        JSONObject json = toPartialJson();
        // A car id is mandatory for this form; without one the method throws instead of returning
        // a partial object.
        if (carId != null) json.put("car_id", carId);
        else throw new Exception("No car id");
        if (modelId != null) json.put("model_id", modelId);
        return json;
    }

    public String getVin() { return vin != null ? vin : ""; }

    public String getDescription() {
        // Falls back to "year make model" only when description is null or empty and all three
        // parts are set, e.g. 2019, "Make", "Model" gives "2019 Make Model"; otherwise the raw
        // field, possibly null or empty, is returned.
        if ((description == null || description.length() == 0) && year != null && make != null && model != null)
            return year + " " + make + " " + model;
        return description;
    }

    public Boolean isThreePhase() { return threePhase != null ? threePhase : false; }

    public JSONObject toFullJson() throws JSONException {
        // With org.json, putting a null value removes the key, so unset scalar fields are simply
        // absent; the images object is always written, possibly empty, which the JSON constructor
        // accepts.
        JSONObject json = new JSONObject();
        json.put("model_id", modelId);
        json.put("description", description);
        json.put("make", make);
        json.put("model", model);
        json.put("year", year);

        json.put("range_m", rangeM);
        json.put("range_city_m", rangeCityM);
        json.put("range_highway_m", rangeHighwayM);
        json.put("battery_size_wh", batterySizeWh);
        json.put("charging_rate_w", chargingRateW);

        JSONObject images = new JSONObject();
        if (pluggedImage != null) images.put("plugged", pluggedImage);
        if (defaultImage != null) images.put("default", defaultImage);
        if (chargingImage != null) images.put("charging", chargingImage);
        json.put("images", images);

        if (vin != null) json.put("vin", vin);

        return json;
    }

    // Simplified constructor used for making the default model
    public CarModel(String modelId, String description, String make, String model, int year,
                     int rangeM, int rangeCityM, int rangeHighwayM, int batterySizeWh, int chargingRateW,
                     boolean isThreePhase, String vin) {
        // Used to build DEFAULT; the primitive year and numeric values are boxed into the Integer
        // fields, while carId and the image paths stay null.
        this.modelId = modelId;
        this.description = null;
        this.make = null;
        this.model = null;
        this.year = year;
        this.rangeM = rangeM;
        this.rangeCityM = rangeCityM;
        this.rangeHighwayM = rangeHighwayM;
        this.batterySizeWh = batterySizeWh;
        this.chargingRateW = chargingRateW;
        this.threePhase = isThreePhase;
        this.vin = vin;
    }

    /**
     * Default constructor.
     */
    public CarModel() { }
}
