/*
 * Groups a unit's phases, allowed amperage and offline behaviour settings as read from JSON by
 * Gson. Only amperage has a getter, and equality, hashing and toString cover all three fields.
 */
package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class UnitConfiguration {

  @SerializedName("phases")
  private PhasesAttribute phases = null;

  @SerializedName("amperage")
  private AllowedAmperageAttribute amperage = null;

  @SerializedName("offline")
  private OfflineBehaviorAttribute offline = null;

  public AllowedAmperageAttribute getAmperage() {
    return amperage;
  }

  /**
   * Null prints as "null"; otherwise each line break gains four spaces so that a nested
   * attribute's own toString output stays indented under its label.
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
    UnitConfiguration unitConfiguration = (UnitConfiguration) o;
    // Each attribute's own equals decides the result, and Objects.equals counts two nulls as
    // equal.
    return Objects.equals(this.phases, unitConfiguration.phases) &&
        Objects.equals(this.amperage, unitConfiguration.amperage) &&
        Objects.equals(this.offline, unitConfiguration.offline);
  }

  @Override
  public int hashCode() {
    return Objects.hash(phases, amperage, offline);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder().append("class UnitConfiguration {\n").append("    phases: ");
    sb.append(toIndentedString(phases)).append("\n").append("    amperage: ");
    sb.append(toIndentedString(amperage)).append("\n").append("    offline: ");
    sb.append(toIndentedString(offline)).append("\n").append("}");
    return sb.toString();
  }
}
