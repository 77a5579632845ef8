/*
 * Holds live readings of a plug as read from JSON. Every field is boxed, so a reading the charger
 * does not report stays null rather than becoming zero.
 */
package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * Live measurements of a plug; each may be missing.
 */
public class PlugState {
    /**
     * BigDecimal keeps the decimal text exactly, so 16.5 stays 16.5 with no floating-point
     * rounding.
     */
    @SerializedName("amperage")
    private BigDecimal amperage = null;

    @SerializedName("voltage")
    private BigDecimal voltage = null;

    @SerializedName("power")
    private BigDecimal power = null;

    @SerializedName("batterySoc")
    private BigDecimal batterySoc = null;

    @SerializedName("batteryCapacity")
    private BigDecimal batteryCapacity = null;

    /**
     * Whole seconds; for example, 5400 means an hour and a half remaining.
     */
    @SerializedName("remainingChargeTimeSeconds")
    private Integer remainingChargeTimeSeconds = null;

    public BigDecimal getAmperage() {
        return amperage;
    }

    public BigDecimal getVoltage() {
        return voltage;
    }

    public BigDecimal getPower() {
        return power;
    }

    public BigDecimal getBatterySoc() {
        return batterySoc;
    }

    public BigDecimal getBatteryCapacity() {
        return batteryCapacity;
    }

    public Integer getRemainingChargeTimeSeconds() {
        return remainingChargeTimeSeconds;
    }
}
