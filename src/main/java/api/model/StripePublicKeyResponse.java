/*
 * Holds a publishable payment key read from a JSON response. Gson fills the field by its annotated
 * name, and the class exposes a getter plus value-based equality, hashing and a readable dump.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class StripePublicKeyResponse {

  @SerializedName("publishableKey")
  private String publishableKey = null;

  public String getPublishableKey() {
    return publishableKey;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Compares exact classes rather than using instanceof, so a subclass instance never equals
    // this one even when it holds the same key.
    if (o == null || StripePublicKeyResponse.class!=o.getClass()) return false;
    StripePublicKeyResponse other = (StripePublicKeyResponse) o;
    return Objects.equals(this.publishableKey, other.publishableKey);
  }

  @Override
  public int hashCode() {
    return Objects.hash(publishableKey);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class StripePublicKeyResponse {\n");

    sb.append("    publishableKey: ").append(toIndentedString(publishableKey)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents each continuation line of a nested value by four spaces, so a multi-line value lines
    // up under its field label in toString.
    return o.toString().replace("\n", "\n    ");
  }
}
