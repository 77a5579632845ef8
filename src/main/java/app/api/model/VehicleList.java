/*
 * Gson-mapped list response that holds VehicleDetails items on top of whatever ItemsResponse
 * carries. Equality, hashing and toString add the items list to the parent's results.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class VehicleList extends ItemsResponse {
    /**
     * Stays null when the JSON has no "items" key, so callers of getItems must allow for null.
     */
    @SerializedName("items")
    private List<VehicleDetails> items = null;

    public List<VehicleDetails> getItems() {
        return items;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VehicleList vehicleList = (VehicleList) o;
        // Lists compare element by element in order, and super.equals brings the ItemsResponse
        // state into the comparison.
        return Objects.equals(items, vehicleList.items) &&
                super.equals(o);
    }

    @Override
    public int hashCode() {
        return Objects.hash(items, super.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class VehicleList {\n");
        sb.append("    ").append(toIndentedString(super.toString())).append("\n");
        sb.append("    items: ").append(toIndentedString(items)).append("\n");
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
