/*
 * Holds a location's street, city and state as Gson reads them from JSON. A field stays null when
 * its key is missing, and each getter returns the value as read.
 */
package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * Postal address of a location.
 */
public class AddressAttribute {
    @SerializedName("street")
    private String street = null;

    @SerializedName("city")
    private String city = null;

    @SerializedName("state")
    private String state = null;

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }
}
