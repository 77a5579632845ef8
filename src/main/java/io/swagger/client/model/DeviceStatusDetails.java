package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Status of a charger in the device tree: its status code, name and whether it is in use.
 */
public class DeviceStatusDetails {
    @SerializedName("id")
    private Integer id = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("inUse")
    private Boolean inUse = null;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getInUse() {
        return inUse;
    }
}
