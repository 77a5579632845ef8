package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user an RFID card belongs to.
 */
public class RFIDCardUser {
    @SerializedName("id")
    private String userId = null;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
