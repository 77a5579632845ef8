/*
 * Token-endpoint response decoded by Gson from snake_case JSON keys: an access token, its
 * lifetime, a token type and a refresh token. AccountApi.login and refreshToken both return it,
 * and callers read the two tokens through the getters.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Objects;

public class B2BAuth {

  @SerializedName("access_token")
  private String accessToken = null;

  @SerializedName("expires_in")
  private BigDecimal expiresIn = null;

  @SerializedName("token_type")
  private String tokenType = null;

  @SerializedName("refresh_token")
  private String refreshToken = null;

  public String getAccessToken() {
    return accessToken;
  }

  public String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || B2BAuth.class!=o.getClass()) return false;
    B2BAuth other = (B2BAuth) o;
    // Two responses are equal only when all four fields match. A refreshed response with a new
    // access token is therefore a different value.
    return Objects.equals(this.accessToken, other.accessToken) &&
        Objects.equals(this.expiresIn, other.expiresIn) &&
        Objects.equals(this.tokenType, other.tokenType) &&
        Objects.equals(this.refreshToken, other.refreshToken);
  }

  @Override
  public int hashCode() {
    return Objects.hash(accessToken, expiresIn, tokenType, refreshToken);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class B2BAuth {\n");

    sb.append("    accessToken: ").append(toIndentedString(accessToken)).append("\n");
    sb.append("    expiresIn: ").append(toIndentedString(expiresIn)).append("\n");
    sb.append("    tokenType: ").append(toIndentedString(tokenType)).append("\n");
    sb.append("    refreshToken: ").append(toIndentedString(refreshToken)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  public final String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
