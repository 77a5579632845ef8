/*
 * Callers fill the card through the setters and Gson writes it; with Gson's default settings a
 * field left null is omitted, so an unset isDisabled or user is not sent.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.client.v2.model.RFIDCardUser;

/**
 * Request body for one card to create; the keys match RFIDCardDetails.
 */
public class CreateRFIDCard {
    @SerializedName("serialNumber")
    private String serialNumber = null;

    @SerializedName("isDisabled")
    private Boolean isDisabled = null;

    @SerializedName("user")
    private RFIDCardUser user = null;

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setIsDisabled(Boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public void setUser(RFIDCardUser user) {
        this.user = user;
    }
}
