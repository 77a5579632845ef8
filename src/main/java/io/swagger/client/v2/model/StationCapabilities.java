/*
 * Carries the rfid, terminal and loadbalancing flags of a station, filled by Gson from JSON. The
 * class has no getters, so the values are reached only through equality, hashing and toString.
 */
package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class StationCapabilities {
  /**
   * A boxed Boolean lets a key that is absent from the JSON stay null, which is distinct from
   * false in equals and prints as "null".
   */
  @SerializedName("rfid")
  private Boolean rfid = null;

  @SerializedName("terminal")
  private Boolean terminal = null;

  @SerializedName("loadbalancing")
  private Boolean loadbalancing = null;


  public final String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

   @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    StationCapabilities stationCapabilities = (StationCapabilities) o;
    // Objects.equals treats two null flags as equal, so a flag missing on both sides does not
    // break equality.
    return Objects.equals(this.rfid, stationCapabilities.rfid) &&
        Objects.equals(this.terminal, stationCapabilities.terminal) &&
        Objects.equals(this.loadbalancing, stationCapabilities.loadbalancing);
  }

  @Override
  public int hashCode() {
    return Objects.hash(rfid, terminal, loadbalancing);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder().append("class StationCapabilities {\n").append("    rfid: ");
    sb.append(toIndentedString(rfid)).append("\n").append("    terminal: ");
    sb.append(toIndentedString(terminal)).append("\n").append("    loadbalancing: ");
    sb.append(toIndentedString(loadbalancing)).append("\n").append("}");
    return sb.toString();
  }
}
