/*
 * Gson-mapped vehicle that adds an id, a name, privacy and default flags and a VIN to the battery
 * and charging parameters inherited from VehicleParameters. Equality, hashing and toString each
 * combine its own five fields with the parent's results, so inherited values always take part.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class  Vehicle extends VehicleParameters {
    @SerializedName("id")
    private String vehicleId = null;

    @SerializedName("name")
    private String vehicleName = null;

    @SerializedName("isPrivate")
    private Boolean isPrivate = null;

    @SerializedName("vin")
    private String vin = null;

    @SerializedName("isDefault")
    private Boolean isDefault = null;


    /**
     * Same conversion as the parent's indent: null becomes "null", and each line after the first
     * gains four spaces.
     */
    private String indent2(Object obj) {
        if (obj == null) return "null";
        return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Checks this class's five fields first, then defers to VehicleParameters.equals, whose own
     * getClass test passes because both objects are already known to share a runtime class.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Vehicle vehicle = (Vehicle) o;
        return Objects.equals(vehicleId, vehicle.vehicleId) &&
                Objects.equals(vehicleName, vehicle.vehicleName) &&
                Objects.equals(isPrivate, vehicle.isPrivate) &&
                Objects.equals(vin, vehicle.vin) &&
                Objects.equals(isDefault, vehicle.isDefault) &&
                super.equals(o);
    }

    @Override
    public int hashCode() {
        // Folds the parent's hash in as one extra value, so the hash tracks the same fields that
        // equals does.
        return Objects.hash(vehicleId, vehicleName, isPrivate, vin, isDefault, super.hashCode());
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVin() {
        return vin;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public Boolean getIsPrivate() {
        return isPrivate;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Vehicle {\n");
        // Embeds the parent's block indented one level, so its field lines sit eight spaces deep
        // and its closing brace sits at four, e.g. "class VehicleParameters {" followed by "
        // batteryRange: ...".
        sb.append("    ").append(indent2(super.toString())).append("\n");
        sb.append("    id: ").append(indent2(vehicleId)).append("\n");
        sb.append("    name: ").append(indent2(vehicleName)).append("\n");
        sb.append("    isPrivate: ").append(indent2(isPrivate)).append("\n");
        sb.append("    vin: ").append(indent2(vin)).append("\n");
        sb.append("    isDefault: ").append(indent2(isDefault)).append("\n");
        sb.append("}");
        return sb.toString();
    }


}
