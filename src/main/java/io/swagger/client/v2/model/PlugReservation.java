/*
 * Holds the id and expiry time of a plug reservation.
 */
package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.OffsetDateTime;

/**
 * A reservation holding a plug until it expires.
 */
public class PlugReservation {
    @SerializedName("id")
    private String id = null;

    /**
     * When read with the client's Gson, this goes through the OffsetDateTime adapter, so the text
     * must carry an offset.
     */
    @SerializedName("expires")
    private OffsetDateTime expires = null;

    public String getId() {
        return id;
    }

    public OffsetDateTime getExpires() {
        return expires;
    }
}
