package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * One node of the device tree: a group of devices (with deviceCount) or a single charger (with
 * status, reserved and physicalId).
 */
public class DataDetails {
    @SerializedName("id")
    private Long id = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("address")
    private String address = null;

    @SerializedName("power")
    private Double power = null;

    @SerializedName("isGroup")
    private Boolean isGroup = null;

    @SerializedName("deviceCount")
    private Integer deviceCount = null;

    @SerializedName("status")
    private DeviceStatusDetails status = null;

    @SerializedName("reserved")
    private Boolean reserved = null;

    @SerializedName("physicalId")
    private String physicalId = null;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public Double getPower() {
        return power;
    }

    /**
     * A missing flag counts as a single device.
     */
    public boolean isGroup() {
        return Boolean.TRUE.equals(isGroup);
    }

    public Integer getDeviceCount() {
        return deviceCount;
    }

    public DeviceStatusDetails getStatus() {
        return status;
    }

    public Boolean getReserved() {
        return reserved;
    }

    public String getPhysicalId() {
        return physicalId;
    }
}
