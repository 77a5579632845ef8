/*
 * Gson fills every field from the session JSON, and the getters return the values unchanged, or
 * null when a key is absent. For a field typed Object, Gson yields a String for a bare id and a
 * map for an included object, so callers must check the runtime type before using it.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.client.v2.model.SessionPayment;
import io.swagger.client.v2.model.SessionPoint;
import io.swagger.client.v2.model.SessionState;

import java.math.BigDecimal;

/**
 * A charging session. station, unit, location, organization, user and label arrive as an id (or
 * text) unless the request asks to include them, and then as the object itself, so they are kept
 * untyped and the mappers tell the shapes apart.
 */
public class SessionDetails {
    @SerializedName("id")
    private String id = null;

    @SerializedName("state")
    private SessionState state = null;

    @SerializedName("station")
    private Object station = null;

    /**
     * The unit key is read into unitId, which may hold an included object rather than an id.
     */
    @SerializedName("unit")
    private Object unitId = null;

    /**
     * The JSON key is location, although the field and getter are named port.
     */
    @SerializedName("location")
    private Object port = null;

    @SerializedName("organization")
    private Object organization = null;

    @SerializedName("user")
    private Object user = null;

    @SerializedName("label")
    private Object label = null;

    /**
     * BigDecimal keeps distance and energy exactly as written in the JSON, with no binary
     * rounding.
     */
    @SerializedName("distance")
    private BigDecimal distance = null;

    @SerializedName("energy")
    private BigDecimal energy = null;

    @SerializedName("payment")
    private SessionPayment payment = null;

    /**
     * start and stop are read into startPoint and endPoint; either stays null when the JSON omits
     * it.
     */
    @SerializedName("start")
    private SessionPoint startPoint = null;

    @SerializedName("stop")
    private SessionPoint endPoint = null;

    @SerializedName("stopReason")
    private String stopReason = null;

    /**
     * Meter readings are kept as text, so no number parsing happens here.
     */
    @SerializedName("meterStart")
    private String meterStart = null;

    @SerializedName("meterStop")
    private String meterStop = null;

    public String getId() {
        return id;
    }

    public SessionState getState() {
        return state;
    }

    public Object getStation() {
        return station;
    }

    public Object getUnitId() {
        return unitId;
    }

    public Object getPort() {
        return port;
    }

    public Object getOrganization() {
        return organization;
    }

    public Object getUser() {
        return user;
    }

    public Object getLabel() {
        return label;
    }

    public BigDecimal getDistance() {
        return distance;
    }

    public BigDecimal getEnergy() {
        return energy;
    }

    public SessionPayment getPayment() {
        return payment;
    }

    public SessionPoint getStartPoint() {
        return startPoint;
    }

    public SessionPoint getEndPoint() {
        return endPoint;
    }

    public String getStopReason() {
        return stopReason;
    }

    public String getMeterStart() {
        return meterStart;
    }

    public String getMeterStop() {
        return meterStop;
    }
}
