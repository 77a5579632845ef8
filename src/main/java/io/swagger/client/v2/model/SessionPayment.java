/*
 * Holds one payment record that Gson reads from JSON, with field names taken from the
 * SerializedName keys. Only amount, method, tariff, token and errorMessage have getters, and there
 * are no setters, so values arrive through deserialization. Equality, hashing and the text form
 * cover method, preAuth, currency, amount, state and token; tariff and errorMessage take no part
 * in them.
 */
package io.swagger.client.v2.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Objects;

public class SessionPayment {

    @SerializedName("method")
    private PaymentMethod method = null;

    @SerializedName("preAuth")
    private BigDecimal preAuth = null;

    @SerializedName("currency")
    private String currency = null;

    @SerializedName("amount")
    private BigDecimal amount = null;

    @SerializedName("state")
    private SessionPaymentState state = null;

    @SerializedName("token")
    private String token = null;

    @SerializedName("tariff")
    private Object tariff = null;

    public BigDecimal getAmount() {
        return amount;
    }

    public PaymentMethod getMethod() {
        return method;
    }

    public Object getTariff() {
        return tariff;
    }

    public String getToken() {
        return token;
    }

    /**
     * Returns "null" for a missing value; otherwise returns the value's text with four spaces
     * after each line break, so a nested object's lines stay indented under its label in toString.
     */
    public final String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The check compares exact classes, so an instance of a subclass never equals a
        // SessionPayment.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SessionPayment sessionPayment = (SessionPayment) o;
        // BigDecimal equals also compares scale, so amounts of 1.0 and 1.00 make two payments
        // unequal.
        return Objects.equals(method, sessionPayment.method)
                && Objects.equals(preAuth, sessionPayment.preAuth)
                && Objects.equals(currency, sessionPayment.currency)
                && Objects.equals(amount, sessionPayment.amount)
                && Objects.equals(state, sessionPayment.state)
                && Objects.equals(token, sessionPayment.token);
    }

    @Override
    public int hashCode() {
        return Objects.hash(method, preAuth, currency, amount, state, token);
    }

    @Override
    public String toString() {
        // Each step appends the previous field's value, a line break and the next label, so the
        // output reads "class SessionPayment {", then one indented "name: value" line per field,
        // then "}".
        StringBuilder sb = new StringBuilder().append("class SessionPayment {\n").append("    method: ");
        sb.append(toIndentedString(this.method)).append("\n").append("    preAuth: ");
        sb.append(toIndentedString(this.preAuth)).append("\n").append("    currency: ");
        sb.append(toIndentedString(this.currency)).append("\n").append("    amount: ");
        sb.append(toIndentedString(this.amount)).append("\n").append("    state: ");
        sb.append(toIndentedString(this.state)).append("\n").append("    token: ");
        sb.append(toIndentedString(this.token)).append("\n").append("}");
        return sb.toString();
    }

    @SerializedName("errorMessage")
    private String errorMessage = null;

    public String getErrorMessage() {
        return errorMessage;
    }
}
