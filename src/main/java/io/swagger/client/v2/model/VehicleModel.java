/*
 * Carries one vehicle model as Gson reads it from the API: its names, the images value and its
 * charging figures, each left null when its key is missing. Several Java field names differ from
 * their JSON keys, so the SerializedName annotations, not the field names, fix the wire format.
 */
package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A vehicle model with its charging figures; the figure keys match VehicleParameters. images is
 * an id, or the image set itself when included.
 */
public class VehicleModel {
    @SerializedName("name")
    private String modelName = null;

    @SerializedName("code")
    private String modelCode = null;

    /**
     * Gson fills an Object field with whatever shape the JSON holds, such as a string, a Double or
     * a map, so callers must check the runtime type before using it.
     */
    @SerializedName("images")
    private Object images = null;

    @SerializedName("batterySize")
    private Integer capacity = null;

    @SerializedName("batteryRange")
    private Integer range = null;

    @SerializedName("chargingRate")
    private Integer chargeRate = null;

    @SerializedName("efficiency")
    private Double efficiency = null;

    @SerializedName("fastCharge")
    private Boolean fastCharge = null;

    @SerializedName("phases")
    private Integer phases = null;

    @SerializedName("year")
    private Integer year = null;

    /**
     * Read from the singular key plugType, which holds a list; a missing key leaves null here, not
     * an empty list.
     */
    @SerializedName("plugType")
    private List<PlugType> plugTypes = null;

    public String getModelName() {
        return modelName;
    }

    public String getModelCode() {
        return modelCode;
    }

    public Object getImages() {
        return images;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public Integer getRange() {
        return range;
    }

    public Integer getChargeRate() {
        return chargeRate;
    }

    public Double getEfficiency() {
        return efficiency;
    }

    public Boolean getFastCharge() {
        return fastCharge;
    }

    public Integer getYear() {
        return year;
    }

    public Integer getPhases() {
        return phases;
    }

    public List<PlugType> getPlugTypes() {
        return plugTypes;
    }
}
