/*
 * Models the current user's account as decoded by Gson: first and last name, organization
 * memberships, and an id that is read from JSON "id" into accountId. Equality, hashing and
 * toString all use the four fields.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Account {

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("organizations")
  private List<UserMembership> organizations = new ArrayList();

  @SerializedName("id")
  private String accountId = null;


  /**
   * Returns the id of the first membership in list order. For example, memberships [A, B] give A's
   * id, and an empty list gives null.
   */
  public String getFirstOrganizationId() {
    if (organizations.size() > 0){
      return organizations.get(0).getId();
    }else
      return null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || Account.class!=o.getClass()) return false;
    Account other = (Account) o;
    return Objects.equals(this.firstName, other.firstName) &&
        Objects.equals(this.lastName, other.lastName) &&
        Objects.equals(this.organizations, other.organizations) &&
        Objects.equals(this.accountId, other.accountId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(firstName, lastName, organizations, accountId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Account {\n");

    sb.append("    firstName: ").append(toIndentedString(firstName)).append("\n");
    sb.append("    lastName: ").append(toIndentedString(lastName)).append("\n");
    sb.append("    organizations: ").append(toIndentedString(organizations)).append("\n");
    sb.append("    id: ").append(toIndentedString(accountId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Public and final, so code outside the class can call it. It indents continuation lines by four
   * spaces in the same way as the private helpers.
   */
  public final String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
