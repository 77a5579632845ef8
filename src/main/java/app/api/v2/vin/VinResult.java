package app.api.v2.vin;

import c.j.d.t.b;

public class VinResult {

  @b("Value")
  private String value = null;

  @b("ValueId")
  private String valueId = null;

  @b("Variable")
  private String variable = null;

  /**
   * variableId is boxed so it can stay null when absent.
   */
  @b("VariableId")
  private Integer variableId = null;

  public String getValue() {
    return value;
  }

  public Integer getVariableId() {
    return variableId;
  }
}
