package io.swagger.client.v2.model;

import c.j.d.r;
import c.j.d.t.a;
import c.j.d.w.c_2;

/**
 * Two of the values are camel case, "chargingTime" and "idleTime". fromValue matches exactly and
 * returns null for anything else, including null.
 */
@a(
  TariffComponentType.Adapter.class
)
public enum TariffComponentType {
  ENERGY("energy"),
  TIME("time"),
  FLAT("flat"),
  CHARGINGTIME("chargingTime"),
  IDLETIME("idleTime");

  private String value;

  TariffComponentType(String value) {
    this.value = value;
  }

  public static TariffComponentType fromValue(String text) {
    for (TariffComponentType b : TariffComponentType.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  public static class Adapter extends r {
    @Override
    public Object b(c.j.d.w.a reader) {
      return TariffComponentType.fromValue(String.valueOf(reader.Z()));
    }
    @Override
    public void d(c_2 writer, Object value) {
      writer.S(((TariffComponentType) value).getValue());
    }
  }
}
