/*
 * Holds a unit's payment settings as read from JSON by Gson: public access, tariff rules, accepted
 * payment methods and the actual tariff. Only actualTariff and methods have getters. Equality,
 * hashing and toString cover all four fields, and a nested Tariff prints as an indented block.
 */
package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UnitPaymentsConfigurationV2 {

  @SerializedName("publicAccess")
  private PublicAccessAttribute publicAccess = null;

  @SerializedName("tariffs")
  private UnitTariffConfigurationRuleV2 tariffs = null;

  /**
   * Starts as an empty list, so a payload without methods makes getMethods return an empty list
   * rather than null.
   */
  @SerializedName("methods")
  private List<PaymentMethod> methods = new ArrayList<PaymentMethod>();

  @SerializedName("actualTariff")
  private Tariff actualTariff = null;

  public Tariff getActualTariff() {
    return actualTariff;
  }

  public List<PaymentMethod> getMethods() {
    // Returns the stored list directly, so edits made through it change this object's equals and
    // hashCode results.
    return methods;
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
    UnitPaymentsConfigurationV2 unitPaymentsConfiguration = (UnitPaymentsConfigurationV2) o;
    return Objects.equals(this.publicAccess, unitPaymentsConfiguration.publicAccess) &&
        Objects.equals(this.tariffs, unitPaymentsConfiguration.tariffs) &&
        Objects.equals(this.methods, unitPaymentsConfiguration.methods) &&
        Objects.equals(this.actualTariff, unitPaymentsConfiguration.actualTariff);
  }

  @Override
  public int hashCode() {
    return Objects.hash(publicAccess, tariffs, methods, actualTariff);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder().append("class UnitPaymentsConfigurationV2 {\n").append("    publicAccess: ");
    sb.append(toIndentedString(publicAccess)).append("\n").append("    tariffs: ");
    sb.append(toIndentedString(tariffs)).append("\n").append("    methods: ");
    sb.append(toIndentedString(methods)).append("\n").append("    actualTariff: ");
    // Tariff.toString spans several lines, so toIndentedString shifts each of them four spaces to
    // nest them under the actualTariff label.
    sb.append(toIndentedString(actualTariff)).append("\n").append("}");
    return sb.toString();
  }
}
