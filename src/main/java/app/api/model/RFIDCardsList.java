/*
 * Gson-mapped page of RFID card details, together with a nextCursor string that arrives alongside
 * them. The items list is a public field that callers read directly. Equality and hashing use both
 * fields.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

public class RFIDCardsList {
    @SerializedName("nextCursor")
    private String nextCursor = null;
    /**
     * Left null when the JSON has no "items" key, because the field has no initializer.
     */
    @SerializedName("items")
    public ArrayList<RFIDCardDetails> items;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RFIDCardsList rfidCardsList = (RFIDCardsList) o;
        return Objects.equals(nextCursor, rfidCardsList.nextCursor) &&
                Objects.equals(items, rfidCardsList.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(nextCursor, items);
    }

    @Override
    public String toString() {
        // The loop stops at once when items is null, so a missing list prints as empty brackets;
        // each card's own multi-line toString is appended without extra indentation.
        StringBuilder sb = new StringBuilder();
        sb.append("class RFIDCardsList {\n");
        sb.append("    nextCursor: ").append(toIndentedString(nextCursor)).append("\n");
        sb.append("    items: [\n");
        for (int i = 0; items != null && i < items.size(); ++i) {
            sb.append(items.get(i));
            sb.append("\n");
        }
        sb.append("]\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
