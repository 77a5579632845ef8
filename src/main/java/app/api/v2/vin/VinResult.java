/*
 * Holds one decoded variable of a vehicle lookup reply; Gson fills the fields from capitalised
 * keys, and getters expose only the value and variable id.
 */
package app.api.v2.vin;

import com.google.gson.annotations.SerializedName;

public class VinResult {

  @SerializedName("Value")
  private String value = null;

  @SerializedName("ValueId")
  private String valueId = null;

  @SerializedName("Variable")
  private String variable = null;

  @SerializedName("VariableId")
  private Integer variableId = null;

  public String getValue() {
    return value;
  }

  public Integer getVariableId() {
    return variableId;
  }
}
