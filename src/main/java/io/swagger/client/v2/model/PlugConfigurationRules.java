/*
 * Carries the current limit configured for a plug. It is null when the JSON omits maxCurrent.
 */
package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * Limits configured for a plug.
 */
public class PlugConfigurationRules {
    @SerializedName("maxCurrent")
    private Integer maxCurrent = null;

    public Integer getMaxCurrent() {
        return maxCurrent;
    }
}
