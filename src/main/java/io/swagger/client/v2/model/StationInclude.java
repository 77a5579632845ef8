package io.swagger.client.v2.model;

import c.j.d.r;
import c.j.d.t.a;
import c.j.d.w.c_2;

/**
 * The wire text is the lowercase value. fromValue matches it exactly and returns null for unknown
 * or null text.
 */
@a(
  StationInclude.Adapter.class
)
public enum StationInclude {
  STATE("state"),
  PERMISSIONS("permissions"),
  LOCATION("location"),
  ORGANIZATION("organization"),
  UTILITY("utility"),
  USER("user");

  private String value;

  StationInclude(String value) {
    this.value = value;
  }

  public static StationInclude fromValue(String text) {
    for (StationInclude b : StationInclude.values()) {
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
      return StationInclude.fromValue(String.valueOf(reader.Z()));
    }
    @Override
    public void d(c_2 writer, Object value) {
      // The value must be a non-null StationInclude, because it is cast and dereferenced directly.
      writer.S(((StationInclude) value).getValue());
    }
  }
}
