package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * One organization the user belongs to, as listed under "organizations".
 */
public class UserMembership {

  @SerializedName("id")
  private String id = null;

  public String getId() {
    return id;
  }
}
