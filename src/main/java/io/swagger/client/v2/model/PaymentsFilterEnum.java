package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * Station filter by how charging is paid for.
 */
public enum PaymentsFilterEnum {
    @SerializedName("free")
    FREE("free"),
    @SerializedName("paid")
    PAID("paid");

    private final String value;

    PaymentsFilterEnum(String value) {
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
