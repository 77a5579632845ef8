package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * How sessions on a unit are paid. Text the app doesn't know reads as null.
 */
public enum PaymentMethod {
    @SerializedName("none")
    NONE("none"),
    @SerializedName("alipay")
    ALIPAY("alipay"),
    @SerializedName("castles")
    CASTLES("castles");

    private final String value;

    PaymentMethod(String value) {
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
