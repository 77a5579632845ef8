package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * Unit counts of a location's stations: all units, and those available, charging and offline.
 */
public class UnitSummaryReport {

    @SerializedName("total")
    private Integer total = null;

    @SerializedName("available")
    private Integer available = null;

    @SerializedName("charging")
    private Integer charging = null;

    @SerializedName("offline")
    private Integer offline = null;

    public Integer getTotal() {
        return total;
    }

    public Integer getAvailable() {
        return available;
    }

    public Integer getCharging() {
        return charging;
    }

    public Integer getOffline() {
        return offline;
    }

}
