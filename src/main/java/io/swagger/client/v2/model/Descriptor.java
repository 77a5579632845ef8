package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * Power range of a plug, in kW.
 */
public class Descriptor {
    @SerializedName("min")
    private Float min = null;

    @SerializedName("max")
    private Float max = null;

    public Float getMin() {
        return min;
    }

    public Float getMax() {
        return max;
    }
}
