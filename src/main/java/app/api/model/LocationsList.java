package app.api.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.client.v2.model.LocationDetails;

import java.util.List;

/**
 * One page of locations. items stays null when the JSON omits it.
 */
public class LocationsList extends ItemsResponse {
    @SerializedName("items")
    private List<LocationDetails> items = null;

    public List<LocationDetails> getItems() {
        return items;
    }
}
