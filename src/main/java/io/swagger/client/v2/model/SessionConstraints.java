package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * Limits of a session: the energy (kWh) to add on top of what the vehicle had at plug-in, and a
 * time limit. A null limit is not sent.
 */
public class SessionConstraints {
    @SerializedName("energyAtPlugin")
    private BigDecimal energyAtPlugin = null;

    @SerializedName("energyToAdd")
    private BigDecimal energyToAdd = null;

    @SerializedName("timeLimit")
    private BigDecimal timeLimit = null;

    public BigDecimal getEnergyAtPlugin() {
        return energyAtPlugin;
    }

    public BigDecimal getEnergyToAdd() {
        return energyToAdd;
    }

    public void setEnergyToAdd(BigDecimal energyToAdd) {
        this.energyToAdd = energyToAdd;
    }

    public void setTimeLimit(BigDecimal timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setEnergyAtPlugin(BigDecimal energyAtPlugin) {
        this.energyAtPlugin = energyAtPlugin;
    }
}
