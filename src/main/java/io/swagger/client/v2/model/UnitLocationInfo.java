/*
 * Groups a unit's address, availability rule and coordinates as read from JSON by Gson. The class
 * has no getters, so the values appear only through equals, hashCode and toString.
 */
package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class UnitLocationInfo {
  @SerializedName("address")
  private AddressAttribute address = null;

  @SerializedName("availability")
  private AvailabilityConfigurationRule availability = null;

  @SerializedName("coordinates")
  private CoordinatesAttribute coordinates = null;

  /**
   * Turns null into "null" and indents every line after the first by four spaces, so multi-line
   * nested values line up under their label.
   */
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
    UnitLocationInfo unitLocationInfo = (UnitLocationInfo) o;
    return Objects.equals(this.address, unitLocationInfo.address) &&
        Objects.equals(this.availability, unitLocationInfo.availability) &&
        Objects.equals(this.coordinates, unitLocationInfo.coordinates);
  }

  @Override
  public int hashCode() {
    // Objects.hash uses the same three fields as equals, so equal locations always have the same
    // hash code.
    return Objects.hash(address, availability, coordinates);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder().append("class UnitLocationInfo {\n").append("    address: ");
    sb.append(toIndentedString(address)).append("\n").append("    availability: ");
    sb.append(toIndentedString(availability)).append("\n").append("    coordinates: ");
    sb.append(toIndentedString(coordinates)).append("\n").append("}");
    return sb.toString();
  }
}
