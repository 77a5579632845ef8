/*
 * Gson-mapped vehicle record that extends Vehicle with model, manufacturer and organization values
 * kept as untyped Objects. Equality, hashing and toString chain through Vehicle and
 * VehicleParameters, so a comparison covers all three levels of fields.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class VehicleDetails extends Vehicle {
    @SerializedName("model")
    private Object model = null;

    @SerializedName("manufacturer")
    private Object manufacturer = null;

    @SerializedName("organization")
    private Object organization = null;


    private String indent2(Object obj) {
        if (obj == null) return "null";
        return obj.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VehicleDetails vehicleDetails = (VehicleDetails) o;
        // Compares the three untyped values first, then defers to Vehicle.equals, which in turn
        // checks the VehicleParameters fields.
        return Objects.equals(model, vehicleDetails.model) &&
                Objects.equals(manufacturer, vehicleDetails.manufacturer) &&
                Objects.equals(organization, vehicleDetails.organization) &&
                super.equals(o);
    }

    @Override
    public int hashCode() {
        return Objects.hash(model, manufacturer, organization, super.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class VehicleDetails {\n");
        // Nests Vehicle's text, which itself nests VehicleParameters, so the grandparent's field
        // lines end up twelve spaces deep.
        sb.append("    ").append(indent2(super.toString())).append("\n");
        sb.append("    model: ").append(indent2(model)).append("\n");
        sb.append("    manufacturer: ").append(indent2(manufacturer)).append("\n");
        sb.append("    organization: ").append(indent2(organization)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public Object getManufacturer() {
        return manufacturer;
    }

    public Object getModel() {
        return model;
    }

    public Object getOrganization() {
        return organization;
    }

}
