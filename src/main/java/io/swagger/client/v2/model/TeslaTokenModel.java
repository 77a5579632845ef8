/*
 * Holds a token record (id, creation date, email and state) read from JSON by Gson. The state
 * field is converted by its own field-level TokenStateAdapter.
 */
package io.swagger.client.v2.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.util.Date;

public class TeslaTokenModel {
  @SerializedName("id")
  private String id;
  @SerializedName("created")
  private Date created;
  @SerializedName("email")
  private String email;
  @SerializedName("state")
  @JsonAdapter(TokenStateAdapter.class)
  private TokenState state;

  public String getEmail() {
    return email;
  }

  public String getId() {
    return id;
  }

  public TokenState getState() {
    return state;
  }

  /**
   * Reads and writes the constant's Java name, so the JSON text must be exactly "Valid" or
   * "Expired"; any other text is read as null.
   */
  public static class TokenStateAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws IOException {
      return TokenState.fromValue(reader.nextString());
    }
    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
      writer.value(((TokenState) value).name());
    }
  }

  public enum TokenState{
    Valid, Expired;

    public static TokenState fromValue(String value){
      for( TokenState b : TokenState.values()){
        // equals is called on the input, so a null argument throws a NullPointerException instead
        // of returning null.
        if(value.equals(b.name()))
          return b;
      }
      return null;
    }
  }
}
