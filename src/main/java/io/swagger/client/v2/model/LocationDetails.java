package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A location with its stations. The stations' report (unit counts) is only sent when the request
 * includes "stations.report".
 */
public class LocationDetails {
    @SerializedName("id")
    private String id = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("location")
    private LocationInfo location = null;

    @SerializedName("stations")
    private Stations stations = null;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LocationInfo getLocation() {
        return location;
    }

    public Stations getStations() {
        return stations;
    }

    public static class Stations {
        @SerializedName("items")
        private List<StationDetails> items = null;

        @SerializedName("report")
        private StationsSummaryReport report = null;

        public List<StationDetails> getItems() {
            return items;
        }

        public StationsSummaryReport getReport() {
            return report;
        }
    }

    @SerializedName("organization")
    private Object organization = null;

    @SerializedName("parent")
    private Object parent = null;

    /**
     * The organization the location belongs to: its id, or the object when included.
     */
    public Object getOrganization() {
        return organization;
    }

    /**
     * The location's parent in the tree: its id, or the object when included.
     */
    public Object getParent() {
        return parent;
    }
}
