package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * POST body for a new vehicle: the fields of an update plus its manufacturer and owner.
 */
public class CreateVehicle extends UpdateVehicle {
    @SerializedName("manufacturer")
    private String manufacturerId = null;

    @SerializedName("owner")
    private String ownerId = null;

    public void setManufacturerId(String manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
