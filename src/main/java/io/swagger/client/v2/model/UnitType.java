package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * Current a unit delivers. Code maps constants by ordinal, so AC stays first.
 */
public enum UnitType {
    @SerializedName("AC")
    AC("AC"),
    @SerializedName("DC")
    DC("DC");

    private final String value;

    UnitType(String value) {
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
