package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * Where a location or station is. distance (from the point searched around) is only sent by nearby
 * searches.
 */
public class LocationInfo {
    @SerializedName("address")
    private AddressAttribute address = null;

    @SerializedName("coordinates")
    private CoordinatesAttribute coordinates = null;

    @SerializedName("distance")
    private BigDecimal distance = null;

    @SerializedName("rules")
    private List<AvailabilityConfigurationRule> rules = null;

    public AddressAttribute getAddress() {
        return address;
    }

    public CoordinatesAttribute getCoordinates() {
        return coordinates;
    }

    public BigDecimal getDistance() {
        return distance;
    }

    public List<AvailabilityConfigurationRule> getRules() {
        return rules;
    }
}
