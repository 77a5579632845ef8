/*
 * Carries a single nullable inherited flag read from JSON, along with value equality, hashing and
 * a text dump.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AttributeBase {

  @SerializedName("inherited")
  private Boolean inherited = null;


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Uses getClass() rather than a fixed class literal, so a subclass compares equal only to
    // objects of the same runtime class.
    if (o == null || getClass() != o.getClass()) return false;
    AttributeBase attributeBase = (AttributeBase) o;
    return Objects.equals(this.inherited, attributeBase.inherited);
  }

  @Override
  public int hashCode() {
    return Objects.hash(inherited);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AttributeBase {\n");

    sb.append("    inherited: ").append(toIndentedString(inherited)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
