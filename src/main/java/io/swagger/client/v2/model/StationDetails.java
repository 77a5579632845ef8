/*
 * Extends Station with a station's full detail as read from JSON by Gson: permissions,
 * organization, parent, units, utility, notes, capabilities, creation date, payments, location and
 * configuration rules. Only location and units have getters. equals and hashCode combine these
 * eleven fields with the inherited id, name, model and serialNumber through super calls. toString
 * nests Station's text as an indented block above its own fields.
 */
package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

import app.api.model.UnitV2;

import java.util.List;
import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

public class StationDetails extends Station {
  @SerializedName("permissions")
  private List<?> permissions = null;

  /**
   * organization and parent are typed as Object, so Gson fills them with its generic structures,
   * such as a map for a JSON object.
   */
  @SerializedName("organization")
  private Object organization = null;

  @SerializedName("parent")
  private Object parent = null;

  @SerializedName("units")
  private List<UnitV2> units = null;

  @SerializedName("utility")
  private Utility utility = null;

  @SerializedName("notes")
  private String notes = null;

  @SerializedName("capabilities")
  private StationCapabilities capabilities = null;

  @SerializedName("createdDate")
  private OffsetDateTime createdDate = null;

  @SerializedName("payments")
  private PaymentsConfiguration payments = null;

  @SerializedName("location")
  private LocationInfo location = null;


  @SerializedName("configuration")
  private DeviceConfigurationRules configuration = null;

  /**
   * A private copy of the indent helper: null becomes "null", and each line break gains four
   * spaces so that the nested Station block and the lists stay aligned.
   */
  private String toIndentedText(java.lang.Object o) {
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
    // Only an object whose runtime class is exactly StationDetails passes; super.equals(o) at the
    // end then compares the inherited four fields.
    if (o == null || StationDetails.class != o.getClass()) {
      return false;
    }
    StationDetails stationDetails = (StationDetails) o;
    return Objects.equals(this.permissions, stationDetails.permissions) &&
        Objects.equals(this.organization, stationDetails.organization) &&
        Objects.equals(this.parent, stationDetails.parent) &&
        Objects.equals(this.units, stationDetails.units) &&
        Objects.equals(this.utility, stationDetails.utility) &&
        Objects.equals(this.notes, stationDetails.notes) &&
        Objects.equals(this.capabilities, stationDetails.capabilities) &&
        Objects.equals(this.createdDate, stationDetails.createdDate) &&
        Objects.equals(this.payments, stationDetails.payments) &&
        Objects.equals(this.location, stationDetails.location) &&
        Objects.equals(this.configuration, stationDetails.configuration) &&
        super.equals(o);
  }

  public LocationInfo getLocation() {
    return location;
  }

  public List<UnitV2> getUnits() {
    return units;
  }

  @Override
  public int hashCode() {
    // super.hashCode() is included, so two details that differ only in an inherited field such as
    // id hash differently, which keeps hashCode consistent with equals.
    return Objects.hash(permissions, organization, parent, units, utility, notes, capabilities, createdDate, payments, location, configuration, super.hashCode());
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder().append("class StationDetails {\n").append("    ");
    // super.toString() returns a multi-line "class Station {...}" block, and indenting it places
    // each of its lines four spaces in, under the header.
    sb.append(toIndentedText(super.toString())).append("\n").append("    permissions: ");
    sb.append(toIndentedText(permissions)).append("\n").append("    organization: ");
    sb.append(toIndentedText(organization)).append("\n").append("    parent: ");
    sb.append(toIndentedText(parent)).append("\n").append("    units: ");
    sb.append(toIndentedText(units)).append("\n").append("    utility: ");
    sb.append(toIndentedText(utility)).append("\n").append("    notes: ");
    sb.append(toIndentedText(notes)).append("\n").append("    capabilities: ");
    sb.append(toIndentedText(capabilities)).append("\n").append("    createdDate: ");
    sb.append(toIndentedText(createdDate)).append("\n").append("    payments: ");
    sb.append(toIndentedText(payments)).append("\n").append("    location: ");
    sb.append(toIndentedText(location)).append("\n").append("    _configuration: ");
    sb.append(toIndentedText(configuration)).append("\n").append("}");
    return sb.toString();
  }
}
