/*
 * Describes the session running on a plug: its id, user, start time, state, energy and
 * constraints, as Gson reads them.
 */
package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * The session running on a plug. user is an id, or the user itself when included.
 */
public class PlugSession {
    @SerializedName("id")
    private String sessionId = null;

    /**
     * Typed as Object because the key holds either an id or a nested user. Gson then gives a
     * String or a map, so callers must check the type.
     */
    @SerializedName("user")
    private Object userId = null;

    /**
     * Kept as raw text. Unlike PlugReservation.expires, it is not parsed into a date.
     */
    @SerializedName("startTime")
    private String startTime = null;

    @SerializedName("state")
    private SessionState state = null;

    @SerializedName("energy")
    private BigDecimal energy = null;

    @SerializedName("constraints")
    private SessionConstraints constraints = null;

    public String getSessionId() {
        return sessionId;
    }

    public Object getUserId() {
        return userId;
    }

    public String getStartTime() {
        return startTime;
    }

    public SessionState getState() {
        return state;
    }

    public BigDecimal getEnergy() {
        return energy;
    }

    public SessionConstraints getConstraints() {
        return constraints;
    }
}
