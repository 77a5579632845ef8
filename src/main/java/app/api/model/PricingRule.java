/*
 * Gson-mapped pricing rule made of a type string, a Double price and a unit string, with value
 * equality over all three fields and a labelled text rendering.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PricingRule {
    @SerializedName("type")
    private String type = null;

    @SerializedName("price")
    private Double price = null;

    @SerializedName("unit")
    private String unit;

    public Double getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public final String indent(java.lang.Object obj) {
        if (obj == null) return "null";
        return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Equal only to another instance of exactly this class whose type, price and unit all match;
     * prices compare by Double.equals, so 0.0 and -0.0 differ.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PricingRule pricingRule = (PricingRule) o;
        return Objects.equals(type, pricingRule.type) &&
                Objects.equals(price, pricingRule.price) &&
                Objects.equals(unit, pricingRule.unit);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Objects.hash(type, price, unit);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Rule {\n");
        sb.append("    type: ").append(indent(type)).append("\n");
        sb.append("    price: ").append(indent(price)).append("\n");
        sb.append("    price: ").append(indent(unit)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
