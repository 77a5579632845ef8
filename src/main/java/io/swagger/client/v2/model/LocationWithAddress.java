/*
 * Holds the name and address of the location that a receipt refers to.
 */
package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * The location a receipt's session took place at.
 */
public class LocationWithAddress {
    /**
     * The JSON key "name" is exposed here as stationName.
     */
    @SerializedName("name")
    private String stationName = null;

    @SerializedName("address")
    private AddressAttribute address = null;

    public String getStationName() {
        return stationName;
    }

    public AddressAttribute getAddress() {
        return address;
    }
}
