/*
 * Holds a station's id, name, model and serial number as read from JSON by Gson. setId is the only
 * mutator, and equality, hashing and toString are built from all four fields.
 */
package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Station {
  @SerializedName("id")
  private String id = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("model")
  private String model = null;

  @SerializedName("serialNumber")
  private String serialNumber = null;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getSerialNumber() {
    return serialNumber;
  }

  /**
   * Returns this so that calls can be chained, for example new Station().setId("a").getName().
   */
  public Station setId(String id) {
    this.id = id;
    return this;
  }



  /**
   * Null becomes "null"; otherwise each line break in the value gains four spaces of indent so
   * that nested output lines up.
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
    // The check compares getClass rather than using instanceof, so a Station and a StationDetails
    // with the same four fields are never equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Station station = (Station) o;
    return Objects.equals(this.id, station.id) &&
        Objects.equals(this.name, station.name) &&
        Objects.equals(this.model, station.model) &&
        Objects.equals(this.serialNumber, station.serialNumber);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name, model, serialNumber);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder().append("class Station {\n").append("    id: ");
    sb.append(toIndentedString(id)).append("\n").append("    name: ");
    sb.append(toIndentedString(name)).append("\n").append("    model: ");
    sb.append(toIndentedString(model)).append("\n").append("    serialNumber: ");
    sb.append(toIndentedString(serialNumber)).append("\n").append("}");
    return sb.toString();
  }
}
