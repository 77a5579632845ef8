package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * Connector type of a plug or vehicle. Text the app doesn't know reads as null.
 */
public enum PlugType {
    @SerializedName("unknown")
    UNKNOWN("unknown"),
    @SerializedName("type1")
    TYPE1("type1"),
    @SerializedName("type2")
    TYPE2("type2"),
    @SerializedName("chademo")
    CHADEMO("chademo"),
    @SerializedName("ccs")
    CCS("ccs"),
    @SerializedName("ccs2")
    CCS2("ccs2"),
    @SerializedName("gbt")
    GB_T("gbt"),
    @SerializedName("typeEF")
    TYPEE_F("typeEF"),
    @SerializedName("typeF")
    TYPEF("typeF"),
    @SerializedName("type3A")
    TYPE3A("type3A");

    private final String value;

    PlugType(String value) {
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
