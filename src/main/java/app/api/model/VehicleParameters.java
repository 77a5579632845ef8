/*
 * Gson-mapped charging parameters of a vehicle: battery range and size, charging rate, a
 * three-phase flag, supported plug types, efficiency and model year. Setters return the same
 * instance, so several values can be set in one chained expression, and Vehicle builds on this
 * class by extending it. Equality, hashing and toString cover all seven fields.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import io.swagger.client.v2.model.PlugType;

import java.util.List;
import java.util.Objects;

public class VehicleParameters {
    @SerializedName("batteryRange")
    private Integer batteryRange = null;

    @SerializedName("batterySize")
    private Integer batterySize = null;

    @SerializedName("chargingRate")
    private Integer chargingRate = null;

    @SerializedName("is3Phase")
    private Boolean is3Phase = null;

    /**
     * The JSON key "plugType" carries a list of PlugType values, not a single one.
     */
    @SerializedName("plugType")
    private List<PlugType> plugTypes = null;

    @SerializedName("efficiency")
    private Double efficiency = null;

    /**
     * Read from the JSON key "year".
     */
    @SerializedName("year")
    private Integer modelYear = null;

    /**
     * Each setter returns this, e.g. new VehicleParameters().setBatterySize(60).setIs3Phase(true);
     * the declared return type is VehicleParameters, so on a Vehicle the chain yields the parent
     * type.
     */
    public VehicleParameters setBatteryRange(Integer batteryRange) {
        this.batteryRange = batteryRange;
        return this;
    }

    public VehicleParameters setBatterySize(Integer batterySize) {
        this.batterySize = batterySize;
        return this;
    }

    public VehicleParameters setChargingRate(Integer chargingRate) {
        this.chargingRate = chargingRate;
        return this;
    }

    public VehicleParameters setEfficiency(Double efficiency) {
        this.efficiency = efficiency;
        return this;
    }

    public Integer getBatteryRange() {
        return batteryRange;
    }

    /**
     * The getClass test means a Vehicle never equals a bare VehicleParameters with the same
     * values, which keeps equality symmetric once Vehicle adds fields.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VehicleParameters that = (VehicleParameters) o;
        return Objects.equals(batteryRange, that.batteryRange) &&
                Objects.equals(batterySize, that.batterySize) &&
                Objects.equals(chargingRate, that.chargingRate) &&
                Objects.equals(is3Phase, that.is3Phase) &&
                Objects.equals(plugTypes, that.plugTypes) &&
                Objects.equals(efficiency, that.efficiency) &&
                Objects.equals(modelYear, that.modelYear);
    }

    public Integer getBatterySize() {
        return batterySize;
    }

    public Integer getChargingRate() {
        return chargingRate;
    }

    public Double getEfficiency() {
        return efficiency;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields as equals; Vehicle and VehicleDetails mix this result into
        // their own hashes.
        return Objects.hash(batteryRange, batterySize, chargingRate, is3Phase, plugTypes, efficiency, modelYear);
    }

    public Integer getModelYear() {
        return modelYear;
    }

    public List<PlugType> getPlugTypes() {
        return plugTypes;
    }

    public VehicleParameters setIs3Phase(Boolean is3Phase) {
        this.is3Phase = is3Phase;
        return this;
    }

    public Boolean getIs3Phase() {
        return is3Phase;
    }

    public VehicleParameters setModelYear(Integer year) {
        this.modelYear = year;
        return this;
    }

    public VehicleParameters setPlugTypes(List<PlugType> plugType) {
        this.plugTypes = plugType;
        return this;
    }

    /**
     * Declared final and public, so subclasses cannot override it; they use their own private
     * helpers with the same behaviour.
     */
    public final String indent(java.lang.Object obj) {
        if (obj == null) return "null";
        return obj.toString().replace("\n", "\n    ");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Labels follow the JSON keys except modelYear, which prints under its field name rather
        // than "year".
        sb.append("class VehicleParameters {\n");
        sb.append("    batteryRange: ").append(indent(batteryRange)).append("\n");
        sb.append("    batterySize: ").append(indent(batterySize)).append("\n");
        sb.append("    chargingRate: ").append(indent(chargingRate)).append("\n");
        sb.append("    is3Phase: ").append(indent(is3Phase)).append("\n");
        sb.append("    plugType: ").append(indent(plugTypes)).append("\n");
        sb.append("    efficiency: ").append(indent(efficiency)).append("\n");
        sb.append("    modelYear: ").append(indent(modelYear)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
