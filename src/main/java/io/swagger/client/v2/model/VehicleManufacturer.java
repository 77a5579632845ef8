/*
 * Holds a vehicle maker as the API sends it: a code and a display name, each null when its key is
 * absent from the JSON.
 */
package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * A vehicle maker.
 */
public class VehicleManufacturer {
    @SerializedName("code")
    private String code = null;

    @SerializedName("name")
    private String name = null;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
