/*
 * Identifies the unit a receipt's session ran on, by node id, name, power type and plug, as read
 * by Gson.
 */
package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

import app.api.model.Plug;

/**
 * The unit a receipt's session ran on.
 */
public class ReceiptUnit {
    @SerializedName("nodeId")
    private String nodeId = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("powerType")
    private UnitType powerType = null;

    /**
     * The plug uses the app's Plug model rather than a class from this package.
     */
    @SerializedName("plug")
    private Plug plug = null;

    public String getNodeId() {
        return nodeId;
    }

    public String getName() {
        return name;
    }

    public UnitType getPowerType() {
        return powerType;
    }

    public Plug getPlug() {
        return plug;
    }
}
