/*
 * Holds the latitude and longitude of a point as read from JSON. They are boxed Doubles, so a
 * missing key gives null rather than 0.
 */
package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * A point on the map in degrees.
 */
public class CoordinatesAttribute {
    @SerializedName("latitude")
    private Double latitude = null;

    @SerializedName("longitude")
    private Double longitude = null;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
