package io.swagger.client.v2.model;

import c.j.d.r;
import c.j.d.t.a;
import c.j.d.t.b;
import c.j.d.w.c_2;

import java.util.Date;

public class TeslaTokenModel {
  @b("id")
  private String id;
  @b("created")
  private Date created;
  @b("email")
  private String email;
  @b("state")
  @a(TokenStateAdapter.class)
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
   * Writes name(), so the wire text is the constant name itself, and renaming a constant changes
   * the JSON.
   */
  public static class TokenStateAdapter extends r {
    @Override
    public Object b(c.j.d.w.a reader) {
      return TokenState.fromValue(reader.Z());
    }
    @Override
    public void d(c_2 writer, Object value) {
      writer.S(((TokenState) value).name());
    }
  }

  public enum TokenState{
    Valid, Expired;

    /**
     * Matching is exact, e.g. "Valid". Unknown text returns null, but a null input throws
     * NullPointerException.
     */
    public static TokenState fromValue(String value){
      for( TokenState b : TokenState.values()){
        if(value.equals(b.name()))
          return b;
      }
      return null;
    }
  }
}
