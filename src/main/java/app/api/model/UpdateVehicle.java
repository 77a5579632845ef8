/*
 * Callers set only what changed and Gson writes the body; with Gson's default settings a field
 * left null is omitted, so the server keeps its value. CreateVehicle extends this class, so any
 * field added here is also sent on creation.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.client.v2.model.PlugType;

import java.util.List;

/**
 * PATCH body for a user's vehicle. The figures use the keys of VehicleParameters.
 */
public class UpdateVehicle {
    @SerializedName("name")
    private String name = null;

    @SerializedName("nickname")
    private String nickname = null;

    @SerializedName("model")
    private String modelId = null;

    @SerializedName("year")
    private Integer year = null;

    /**
     * Several keys differ from the field names: batterySize, chargingRate and plugType are written
     * from batteryCapacity, maxChargeRate and connectors.
     */
    @SerializedName("batterySize")
    private Integer batteryCapacity = null;

    /**
     * efficiency is the only fractional figure; year, battery size and charging rate are whole
     * numbers.
     */
    @SerializedName("efficiency")
    private Double efficiency = null;

    @SerializedName("chargingRate")
    private Integer maxChargeRate = null;

    @SerializedName("vin")
    private String vin = null;

    @SerializedName("licensePlate")
    private String licensePlate = null;

    /**
     * The list goes out as a JSON array under the singular plugType key.
     */
    @SerializedName("plugType")
    private List<PlugType> connectors = null;

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public void setBatteryCapacity(Integer batteryCapacity) {
        this.batteryCapacity = batteryCapacity;
    }

    public void setEfficiency(Double efficiency) {
        this.efficiency = efficiency;
    }

    public void setMaxChargeRate(Integer maxChargeRate) {
        this.maxChargeRate = maxChargeRate;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setConnectors(List<PlugType> connectors) {
        this.connectors = connectors;
    }
}
