/*
 * Maps six lower-case JSON strings (state, permissions, location, organization, utility, user) to
 * enum constants and back through the nested Gson Adapter.
 */
package io.swagger.client.v2.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(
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

  /**
   * The lookup is exact and case-sensitive; "USER" or null returns null rather than throwing an
   * exception.
   */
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

  public static class Adapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws IOException {
      // An unrecognised string is read as null.
      return StationInclude.fromValue(String.valueOf(reader.nextString()));
    }
    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
      // Writes getValue(), so LOCATION is serialized as "location".
      writer.value(((StationInclude) value).getValue());
    }
  }
}
