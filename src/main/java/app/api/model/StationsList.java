/*
 * One page of station details decoded from JSON "items", on top of the fields inherited from
 * ItemsResponse. Equality, hashing and toString combine this list with the parent's own versions.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.client.v2.model.StationDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StationsList extends ItemsResponse {
  @SerializedName("items")
  private List<StationDetails> items = new ArrayList();

  public List<StationDetails> getItems() {
    return items;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    StationsList itemsResponse = (StationsList) o;
    // Checks the list first, then defers to the parent, so the inherited fields must also match.
    return Objects.equals(this.items, itemsResponse.items) &&
      super.equals(o);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items, super.hashCode());
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class StationsList {\n");
    // Nests the parent's toString output and re-indents each of its lines by four spaces, so its
    // closing brace sits inside this block.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");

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
