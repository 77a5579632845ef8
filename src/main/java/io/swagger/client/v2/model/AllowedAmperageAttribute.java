package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * A unit's "amperage" attribute: the highest current the unit allows, in A.
 */
public class AllowedAmperageAttribute {
    @SerializedName("max")
    private Integer max = null;

    public Integer getMax() {
        return max;
    }
}
