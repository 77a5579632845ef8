package app.api.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.client.v2.model.Station;

/**
 * A unit looked up on its own, with the station it belongs to.
 */
public class UnitDetails extends UnitV2 {
    @SerializedName("station")
    private Station station = null;

    public Station getStation() {
        return station;
    }
}
