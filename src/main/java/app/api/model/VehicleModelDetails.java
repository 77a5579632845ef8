/*
 * Extends the client's VehicleModel with a manufacturer object read from the JSON key
 * "manufacturer". Equality, hashing and toString combine that field with the VehicleModel results.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import io.swagger.client.v2.model.VehicleManufacturer;
import io.swagger.client.v2.model.VehicleModel;

import java.util.Objects;

public class VehicleModelDetails extends VehicleModel {
    @SerializedName("manufacturer")
    private VehicleManufacturer manufacturer = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) return true;
        // The exact-class test means a VehicleModelDetails never equals a plain VehicleModel, even
        // when their shared fields are identical.
        if (o == null || getClass() != o.getClass()) return false;
        VehicleModelDetails vehicleModelDetails = (VehicleModelDetails) o;
        return Objects.equals(manufacturer, vehicleModelDetails.manufacturer) &&
                super.equals(o);
    }

    @Override
    public int hashCode() {
        // Folds the parent's hash in, so the hash covers the same data that equals checks.
        return Objects.hash(manufacturer, super.hashCode());
    }

    public VehicleManufacturer getManufacturer() {
        return manufacturer;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class VehicleModelDetails {\n");
        // The parent's toString output is nested one level in; toIndentedString shifts every line
        // after its first by four spaces.
        sb.append("    ").append(toIndentedString(super.toString())).append("\n");
        sb.append("    manufacturer: ").append(toIndentedString(manufacturer)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
