/*
 * Carries the text of one availability rule (title, subtitle, note and url) along with the unit
 * type it applies to, as Gson reads it. A missing text field stays null.
 */
package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * One availability rule of a location, for the units of one current type.
 */
public class AvailabilityConfigurationRule {
    @SerializedName("unitType")
    private UnitType unitType = null;

    @SerializedName("title")
    private String title = null;

    @SerializedName("subtitle")
    private String subtitle = null;

    @SerializedName("note")
    private String note = null;

    @SerializedName("url")
    private String url = null;

    /**
     * This is a primitive, so a missing key reads as false rather than null, unlike the other
     * fields.
     */
    @SerializedName("enabled")
    private boolean enabled;

    public UnitType getUnitType() {
        return unitType;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getNote() {
        return note;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
