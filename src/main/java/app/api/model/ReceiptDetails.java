/*
 * Gson-mapped receipt tied to a session id. It carries a currency, a station name, start and end
 * times as text, energy and cost figures as BigDecimal, line items, and nested organization,
 * location and unit objects. From outside it is read-only, with getters for a subset of fields,
 * and it supplies value equality plus an indented text dump built through indent. Two separate
 * identifiers arrive under the JSON keys "id" and "receiptId".
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import io.swagger.client.v2.model.LocationWithAddress;
import io.swagger.client.v2.model.OrganizationWithAddress;
import io.swagger.client.v2.model.ReceiptUnit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReceiptDetails {
    @SerializedName("currency")
    private String currency = null;

    @SerializedName("stationName")
    private String stationName = null;

    /**
     * Times are kept as raw strings, so equality compares their exact text rather than the moments
     * they denote.
     */
    @SerializedName("endTime")
    private String endTime = null;

    /**
     * Amounts use BigDecimal, whose equals is scale-sensitive: 1.5 and 1.50 make two receipts
     * unequal even though the values match.
     */
    @SerializedName("energyCost")
    private BigDecimal energyCost = null;

    /**
     * Mapped from JSON "id"; this is distinct from receiptId, which comes from the "receiptId"
     * key.
     */
    @SerializedName("id")
    private String receiptIdentifier = null;

    @SerializedName("number")
    private Long number = null;

    /**
     * Starts as an empty list when the no-argument constructor runs, so an absent "items" key
     * leaves it empty rather than null; an explicit JSON null still sets it to null.
     */
    @SerializedName("items")
    private List<ChargingService> items = new ArrayList<ChargingService>();

    @SerializedName("organization")
    private OrganizationWithAddress organization = null;

    @SerializedName("receiptId")
    private String receiptId = null;

    @SerializedName("sessionId")
    private String sessionId = null;

    @SerializedName("startTime")
    private String startTime = null;

    @SerializedName("totalCost")
    private BigDecimal totalCost = null;

    @SerializedName("totalEnergy")
    private BigDecimal totalEnergy = null;

    @SerializedName("location")
    private LocationWithAddress location = null;

    @SerializedName("unit")
    private ReceiptUnit unit = null;

    public String getCurrency() {
        return currency;
    }

    public List<ChargingService> getItems() {
        return items;
    }

    public LocationWithAddress getLocation() {
        return location;
    }

    public OrganizationWithAddress getOrganization() {
        return organization;
    }

    public String getStationName() {
        return stationName;
    }

    /**
     * Equal only to an instance of exactly this class whose fourteen compared fields all match
     * under Objects.equals; items compares element by element, so order matters.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ReceiptDetails _default = (ReceiptDetails) o;
        return Objects.equals(currency, _default.currency) &&
                Objects.equals(endTime, _default.endTime) &&
                Objects.equals(energyCost, _default.energyCost) &&
                Objects.equals(receiptIdentifier, _default.receiptIdentifier) &&
                Objects.equals(number, _default.number) &&
                Objects.equals(items, _default.items) &&
                Objects.equals(organization, _default.organization) &&
                Objects.equals(receiptId, _default.receiptId) &&
                Objects.equals(sessionId, _default.sessionId) &&
                Objects.equals(startTime, _default.startTime) &&
                Objects.equals(totalCost, _default.totalCost) &&
                Objects.equals(totalEnergy, _default.totalEnergy) &&
                Objects.equals(location, _default.location) &&
                Objects.equals(unit, _default.unit);
    }

    public BigDecimal getTotalCost() {
        return totalCost;
    }

    public ReceiptUnit getUnit() {
        return unit;
    }

    /**
     * Maps null to "null" and indents every line after the first by four spaces, so nested objects
     * such as organization print one level deeper.
     */
    public final String indent(java.lang.Object obj) {
        if (obj == null) return "null";
        return obj.toString().replace("\n", "\n    ");
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, keeping equal receipts on equal hash
        // codes.
        return Objects.hash(currency, endTime, energyCost, receiptIdentifier, number, items, organization, receiptId, sessionId, startTime, totalCost, totalEnergy, location, unit);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ReceiptDetails {\n");
        sb.append("    currency: ").append(indent(currency)).append("\n");
        sb.append("    endTime: ").append(indent(endTime)).append("\n");
        sb.append("    energyCost: ").append(indent(energyCost)).append("\n");
        sb.append("    id: ").append(indent(receiptIdentifier)).append("\n");
        sb.append("    number: ").append(indent(number)).append("\n");
        sb.append("    items: ").append(indent(items)).append("\n");
        sb.append("    organization: ").append(indent(organization)).append("\n");
        sb.append("    receiptId: ").append(indent(receiptId)).append("\n");
        sb.append("    sessionId: ").append(indent(sessionId)).append("\n");
        sb.append("    startTime: ").append(indent(startTime)).append("\n");
        sb.append("    totalCost: ").append(indent(totalCost)).append("\n");
        sb.append("    totalEnergy: ").append(indent(totalEnergy)).append("\n");
        sb.append("    location: ").append(indent(location)).append("\n");
        sb.append("    unit: ").append(indent(unit)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public String getReceiptIdentifier() {
        return receiptIdentifier;
    }
}
