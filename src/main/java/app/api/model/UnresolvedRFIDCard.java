package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A card of a create request that the server could not match, with the reason.
 */
public class UnresolvedRFIDCard {
    @SerializedName("serialNumber")
    private String serialNumber = null;

    @SerializedName("message")
    private String message = null;

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getMessage() {
        return message;
    }
}
