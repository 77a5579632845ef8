/*
 * Gson-mapped set of six image strings for a vehicle model, keyed charging, default, disconnect,
 * error, plugged and standby. Unlike the other models it is mutable, with a void setter and a
 * getter for each field. It also offers value equality, hashing and a labelled text dump.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class VehicleModelImages {
    @SerializedName("charging")
    private String charging = null;

    /**
     * Java reserves the word default, so the JSON key "default" maps to this field; toString still
     * labels it "_default".
     */
    @SerializedName("default")
    private String defaultImage = null;

    @SerializedName("disconnect")
    private String disconnect = null;

    @SerializedName("error")
    private String error = null;

    @SerializedName("plugged")
    private String plugged = null;

    @SerializedName("standby")
    private String standby = null;

    public String getCharging() {
        return charging;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getDisconnect() {
        return disconnect;
    }

    public String getError() {
        return error;
    }

    public String getPlugged() {
        return plugged;
    }

    /**
     * Equal only to an instance of exactly this class with all six strings pairwise equal; two
     * null strings count as equal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VehicleModelImages vehicleModelImages = (VehicleModelImages) o;
        return Objects.equals(charging, vehicleModelImages.charging) &&
                Objects.equals(defaultImage, vehicleModelImages.defaultImage) &&
                Objects.equals(disconnect, vehicleModelImages.disconnect) &&
                Objects.equals(error, vehicleModelImages.error) &&
                Objects.equals(plugged, vehicleModelImages.plugged) &&
                Objects.equals(standby, vehicleModelImages.standby);
    }

    public String getStandby() {
        return standby;
    }

    /**
     * Setters return nothing, so calls cannot be chained; they also change the fields that
     * hashCode reads, so an instance altered while stored in a hash set or used as a map key may
     * no longer be found.
     */
    public void setCharging(String charging) {
        this.charging = charging;
    }

    public void setDefaultImage(String _default) {
        this.defaultImage = _default;
    }

    @Override
    public int hashCode() {
        return Objects.hash(charging, defaultImage, disconnect, error, plugged, standby);
    }

    public void setDisconnect(String disconnect) {
        this.disconnect = disconnect;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setPlugged(String plugged) {
        this.plugged = plugged;
    }

    public void setStandby(String standby) {
        this.standby = standby;
    }

    /**
     * Null becomes "null"; other values have each line after the first shifted four spaces.
     */
    public final String indent(java.lang.Object obj) {
        if (obj == null) return "null";
        return obj.toString().replace("\n", "\n    ");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class VehicleModelImages {\n");
        sb.append("    charging: ").append(indent(charging)).append("\n");
        sb.append("    _default: ").append(indent(defaultImage)).append("\n");
        sb.append("    disconnect: ").append(indent(disconnect)).append("\n");
        sb.append("    error: ").append(indent(error)).append("\n");
        sb.append("    plugged: ").append(indent(plugged)).append("\n");
        sb.append("    standby: ").append(indent(standby)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
