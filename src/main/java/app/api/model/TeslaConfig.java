/*
 * Client configuration from the vehicle-integration config endpoint: a client id, a client secret
 * and a URL, decoded from JSON and readable only through getters.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class TeslaConfig {

  @SerializedName("clientId")
  private String clientId;

  @SerializedName("clientSecret")
  private String clientSecret;

  @SerializedName("url")
  private String url;

  public String getClientId() {
    return clientId;
  }

  public String getClientSecret() {
    return clientSecret;
  }

  public String getUrl() {
    return url;
  }
}
