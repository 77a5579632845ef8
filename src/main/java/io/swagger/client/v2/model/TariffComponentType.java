/*
 * Maps the five JSON strings for tariff components (energy, time, flat, chargingTime, idleTime) to
 * enum constants and back through the nested Gson Adapter.
 */
package io.swagger.client.v2.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(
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

  /**
   * Searches all constants for an exact, case-sensitive match; "chargingtime" or null returns null
   * rather than CHARGINGTIME.
   */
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

  public static class Adapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws IOException {
      // An unrecognised component string becomes null instead of stopping the parse.
      return TariffComponentType.fromValue(String.valueOf(reader.nextString()));
    }
    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
      // Writes the mixed-case wire string, so IDLETIME is written as "idleTime".
      writer.value(((TariffComponentType) value).getValue());
    }
  }
}
