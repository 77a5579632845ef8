/*
 * Holds an account record read from JSON by Gson. Gson fills the private fields by their
 * serialized names, since there are no setters, and a plainly constructed instance has all eight
 * fields null. equals and hashCode cover the same eight fields, so two records match only when
 * every value matches. toString prints one field per line.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;
import java.util.UUID;

public class AccountDetails {
  /**
   * The JSON key id lands in accountId, and Gson's UUID adapter parses its text form.
   */
  @SerializedName("id")
  private UUID accountId = null;

  @SerializedName("identityId")
  private String identityId = null;

  @SerializedName("email")
  private String email = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("currencyCode")
  private String currencyCode = null;

  @SerializedName("currencyCulture")
  private String currencyCulture = null;


    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyCulture() {
        return currencyCulture;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public UUID getAccountId() {
        return accountId;
    }



    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AccountDetails accountDetails = (AccountDetails) o;
        // Objects.equals treats two nulls as equal, so records missing the same fields still
        // compare equal.
        return Objects.equals(this.accountId, accountDetails.accountId) &&
                Objects.equals(this.identityId, accountDetails.identityId) &&
                Objects.equals(this.email, accountDetails.email) &&
                Objects.equals(this.name, accountDetails.name) &&
                Objects.equals(this.firstName, accountDetails.firstName) &&
                Objects.equals(this.lastName, accountDetails.lastName) &&
                Objects.equals(this.currencyCode, accountDetails.currencyCode) &&
                Objects.equals(this.currencyCulture, accountDetails.currencyCulture);
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal records get equal hash codes.
        return Objects.hash(accountId, identityId, email, name, firstName, lastName, currencyCode, currencyCulture);
    }

    /**
     * Indents continuation lines of a nested value by four spaces. A value a, newline, b comes out
     * as a, newline, four spaces, b, and null prints as the word null.
     */
    public final String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AccountDetails {\n");
        
        // Labels use the JSON names, so accountId prints as id.
        sb.append("    id: ").append(toIndentedString(accountId)).append("\n");
        sb.append("    identityId: ").append(toIndentedString(identityId)).append("\n");
        sb.append("    email: ").append(toIndentedString(email)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    firstName: ").append(toIndentedString(firstName)).append("\n");
        sb.append("    lastName: ").append(toIndentedString(lastName)).append("\n");
        sb.append("    currencyCode: ").append(toIndentedString(currencyCode)).append("\n");
        sb.append("    currencyCulture: ").append(toIndentedString(currencyCulture)).append("\n");
        sb.append("}");
        return sb.toString();
    }

}
