/*
 * Callers fill the command through the setters and Gson writes each field under its server key;
 * stationId, unitId and paymentMethodId go out as plain ids under station, unit and paymentMethod.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.client.v2.model.SessionConstraints;

/**
 * Request body that starts a session on a unit of a station. Only serialized.
 */
public class StartSessionCommand {
    @SerializedName("station")
    private String stationId = null;

    @SerializedName("unit")
    private String unitId = null;

    @SerializedName("paymentMethod")
    private String paymentMethodId = null;

    /**
     * Boxed Integer so an unset current stays null and, with Gson's default settings, is left out
     * of the body.
     */
    @SerializedName("maxCurrent")
    private Integer maxCurrent = null;

    @SerializedName("constraints")
    private SessionConstraints constraints = null;

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setMaxCurrent(Integer maxCurrent) {
        this.maxCurrent = maxCurrent;
    }

    public void setConstraints(SessionConstraints constraints) {
        this.constraints = constraints;
    }
}
