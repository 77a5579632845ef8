/*
 * Gson reads a unit's JSON into these fields and the getters return them unchanged; UnitDetails
 * adds the station on top. The live state is a nested object: "state" holds {"state": ...,
 * "power": ...} and is read into State.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.client.v2.model.UnitConfiguration;
import io.swagger.client.v2.model.UnitPaymentsConfigurationV2;
import io.swagger.client.v2.model.UnitStateEnum;
import io.swagger.client.v2.model.UnitType;

import java.math.BigDecimal;
import java.util.List;

/**
 * A charging unit of a station with its plugs, live state, configuration and payment setup.
 */
public class UnitV2 {
    @SerializedName("id")
    private String id = null;

    @SerializedName("serialNumber")
    private String serialNumber = null;

    @SerializedName("type")
    private UnitType type = null;

    @SerializedName("state")
    private State state = null;

    /**
     * plugs stays null, not empty, when the JSON has no plugs key, so callers need a null check
     * before iterating.
     */
    @SerializedName("plugs")
    private List<Plug> plugs = null;

    @SerializedName("configuration")
    private UnitConfiguration configuration = null;

    @SerializedName("payments")
    private UnitPaymentsConfigurationV2 payments = null;

    public String getId() {
        return id;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public UnitType getType() {
        return type;
    }

    public State getState() {
        return state;
    }

    public List<Plug> getPlugs() {
        return plugs;
    }

    public UnitConfiguration getConfiguration() {
        return configuration;
    }

    public UnitPaymentsConfigurationV2 getPayments() {
        return payments;
    }

    /**
     * The unit's live state; power is in watts.
     */
    public static class State {
        /**
         * The inner state key holds the unit's status enum; a value Gson cannot match to a
         * constant is read as null.
         */
        @SerializedName("state")
        private UnitStateEnum unitState = null;

        @SerializedName("power")
        private BigDecimal power = null;

        public UnitStateEnum getUnitState() {
            return unitState;
        }

        public BigDecimal getPower() {
            return power;
        }
    }
}
