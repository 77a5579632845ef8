package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * State of a charging unit. Text the app doesn't know reads as null.
 */
public enum UnitStateEnum {
    @SerializedName("unavailable")
    UNAVAILABLE("unavailable"),
    @SerializedName("standby")
    STANDBY("standby"),
    @SerializedName("plugged")
    PLUGGED("plugged"),
    @SerializedName("charging")
    CHARGING("charging"),
    @SerializedName("error")
    ERROR("error");

    private final String value;

    UnitStateEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The wire text, which is also what a query parameter sends.
     */
    @Override
    public String toString() {
        return value;
    }
}
