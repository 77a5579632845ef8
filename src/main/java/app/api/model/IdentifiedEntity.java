/*
 * Wraps an id returned by the server, such as the one from SessionApi.startSession, read from JSON
 * "id".
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class IdentifiedEntity {

  @SerializedName("id")
  private String entityId = null;

  public String getEntityId() {
    return entityId;
  }

}
