package app.box.cache;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * User overrides layered on a CarModel. Each getter falls back to modelInfo when the override is
 * null, so modelInfo must be set before any of them is called.
 */
public class CarInfo implements Serializable {
    public String carId;
    public String modelId;

    // User-specified customizations
    public String description;
    public String model;
    public Integer batteryRangeM;
    public Integer batterySizeWh;
    public Integer chargingRateW;
    public String vin;
    public Boolean threePhaseInput;

    // Reference data backing this car
    public CarModel modelInfo;


    /**
     * Gets the value of batteryKwh
     *
     * @return the value of batteryKwh
     */
    public Double getBatteryKwh() {
        // Wh to kWh, e.g. 75000 -> 75.0.
        return (batterySizeWh != null) ? batterySizeWh / 1000d : modelInfo.getBatteryKwh();
    }

    public String getImageUrl() {
        // Fallback order: charging image, then the model default image, then the DEFAULT model's
        // image.
        String path = modelInfo.chargingImage;
        if (path == null) {
            path = modelInfo.defaultImage;
            if (path == null) path = CarModel.DEFAULT.defaultImage;
        }
        return path;
    }

    public Double getChargingRateKw() {
        // The fallback unboxes modelInfo.chargingRateW, so a null there throws
        // NullPointerException. Example: 7200 W -> 7.2 kW.
        return (chargingRateW != null) ? chargingRateW / 1000d : modelInfo.chargingRateW / 1000d;
    }

    public String getPluggedImage() {
        String path = modelInfo.pluggedImage;
        if (path == null) {
            path = modelInfo.defaultImage;
            if (path == null) path = CarModel.DEFAULT.defaultImage;
        }
        return path;
    }

    /**
     * Gets the value of vin
     *
     * @return the value of vin
     */
    public String getVin() {
        return (vin != null) ? vin : modelInfo.getVin();
    }

    /**
     * Gets the value of batterySize in Wh - overridden by user - or from the model if the user is using the default.
     *
     * @return the value of batterySize
     */
    public Integer getBatterySize() {
        return (batterySizeWh != null) ? batterySizeWh : modelInfo.batterySizeWh;
    }

    /**
     * Gets the value of description
     *
     * @return the value of description
     */
    public String getDescription() { return (description != null) ? description : modelInfo.getDescription(); }

    /**
     * Gets the value of model
     *
     * @return the value of model
     */
    public String getModel() { return (model != null) ? model : modelInfo.model; }

    /**
     * Gets the value of battery range - overridden by user - or from the model if the default is used.
     *
     * @return the value of range
     */
    public Integer getBatteryRange() {
        return (batteryRangeM != null) ? batteryRangeM : modelInfo.rangeM;
    }

    /**
     * Writes the full model under model_info and only the overrides that are set, matching the
     * keys the JSON constructor reads.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("model_info", modelInfo.toFullJson());
        json.put("car_id", carId);
        json.put("model_id", modelId);

        if (description != null) json.put("description", description);
        if (model != null) json.put("model", model);
        if (batteryRangeM != null) json.put("battery_range_m", batteryRangeM);
        if (batterySizeWh != null) json.put("battery_size_wh", batterySizeWh);
        if (chargingRateW != null) json.put("charging_rate_w", chargingRateW);
        if (vin != null) json.put("vin", vin);
        if (threePhaseInput != null) json.put("is_3phase_input_power", threePhaseInput);

        return json;
    }

    // Create from existing model data
    public CarInfo(String carId, String modelId, String description, String model, Integer rangeM,
                   Integer batterySizeWh, Integer chargingRateW, String vin, CarModel modelInfo) {
        this.carId = carId;
        this.modelId = modelId;
        this.description = description;
        this.model = model;
        this.batteryRangeM = rangeM;
        this.batterySizeWh = batterySizeWh;
        this.chargingRateW = chargingRateW;
        this.modelInfo = modelInfo;
        this.vin = vin;
    }

    @SneakyThrows
    public CarInfo(JSONObject reader) {
        // model_info and car_id are required and throw through @SneakyThrows when missing; the
        // other fields stay null when absent.
        modelInfo = new CarModel(reader.getJSONObject("model_info"));
        carId = reader.getString("car_id");

        if (reader.has("model_id")) modelId = reader.getString("model_id");
        if (reader.has("description")) description = reader.getString("description");
        if (reader.has("model")) model = reader.getString("model");
        if (reader.has("battery_range_m")) batteryRangeM = reader.getInt("battery_range_m");
        if (reader.has("battery_size_wh")) batterySizeWh = reader.getInt("battery_size_wh");
        if (reader.has("charging_rate_w")) chargingRateW = reader.getInt("charging_rate_w");
        if (reader.has("is_3phase_input_power")) threePhaseInput = reader.getBoolean("is_3phase_input_power");
        if (reader.has("vin")) vin = reader.getString("vin");
    }

    /**
     * Leaves modelInfo null, so the fallback getters throw until it is assigned.
     */
    public CarInfo() {    }
}
