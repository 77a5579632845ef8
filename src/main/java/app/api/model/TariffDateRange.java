/*
 * A date range within a tariff and the pricing rules that apply during it, decoded from JSON. Only
 * the rules have a getter, but the dates still take part in equality, hashing and toString.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import org.threeten.bp.LocalDate;

public class TariffDateRange {

  @SerializedName("startDate")
  private LocalDate startDate = null;

  @SerializedName("endDate")
  private LocalDate endDate = null;

  @SerializedName("rules")
  private List<PricingRule> rules = null;


  public List<PricingRule> getRules() {
    return rules;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Because of the fixed class literal, a subclass instance is never equal to a TariffDateRange,
    // even with identical dates and rules.
    if (o == null || TariffDateRange.class != o.getClass()) return false;
    TariffDateRange tariffDateRange = (TariffDateRange) o;
    return Objects.equals(this.startDate, tariffDateRange.startDate) &&
      Objects.equals(this.endDate, tariffDateRange.endDate) &&
      Objects.equals(this.rules, tariffDateRange.rules);
  }

  @Override
  public int hashCode() {
    return Objects.hash(startDate, endDate, rules);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TariffDateRange {\n");

    // LocalDate carries no time or zone, so the range prints and compares by calendar date alone.
    sb.append("    startDate: ").append(toIndentedString(startDate)).append("\n");
    sb.append("    endDate: ").append(toIndentedString(endDate)).append("\n");
    sb.append("    rules: ").append(toIndentedString(rules)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  public final String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
