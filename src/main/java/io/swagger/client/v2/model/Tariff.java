/*
 * Describes a tariff as read from JSON by Gson: id, name, date ranges, schedule, read-only flag
 * and currency. Only currency and ranges have getters, and equality, hashing and toString use all
 * six fields.
 */
package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

import app.api.model.TariffDateRange;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Tariff {
  @SerializedName("id")
  private String id = null;

  @SerializedName("name")
  private String name = null;

  /**
   * Starts as an empty list, so when Gson builds a Tariff through its no-argument constructor and
   * the JSON omits ranges, getRanges returns an empty list rather than null.
   */
  @SerializedName("ranges")
  private List<TariffDateRange> ranges = new ArrayList<TariffDateRange>();

  @SerializedName("schedule")
  private OneOfTariffSchedule schedule = null;

  @SerializedName("readOnly")
  private Boolean readOnly = null;

  @SerializedName("currency")
  private String currency = null;

  public String getCurrency() {
    return currency;
  }

  /**
   * Returns the stored list itself, so changes the caller makes alter this tariff and its equals
   * and hashCode results.
   */
  public List<TariffDateRange> getRanges() {
    return ranges;
  }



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
    Tariff tariff = (Tariff) o;
    // List equality compares elements one by one in order, so the same ranges in a different order
    // make two tariffs unequal.
    return Objects.equals(this.id, tariff.id) &&
        Objects.equals(this.name, tariff.name) &&
        Objects.equals(this.ranges, tariff.ranges) &&
        Objects.equals(this.schedule, tariff.schedule) &&
        Objects.equals(this.readOnly, tariff.readOnly) &&
        Objects.equals(this.currency, tariff.currency);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name, ranges, schedule, readOnly, currency);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder().append("class Tariff {\n").append("    id: ");
    sb.append(toIndentedString(id)).append("\n").append("    name: ");
    sb.append(toIndentedString(name)).append("\n").append("    ranges: ");
    sb.append(toIndentedString(ranges)).append("\n").append("    schedule: ");
    sb.append(toIndentedString(schedule)).append("\n").append("    readOnly: ");
    sb.append(toIndentedString(readOnly)).append("\n").append("    currency: ");
    sb.append(toIndentedString(currency)).append("\n").append("}");
    return sb.toString();
  }
}
