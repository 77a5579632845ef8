/*
 * Gson-mapped details of one RFID card: a disabled flag, an activation timestamp, the card's user
 * and its serial number. Getters expose the flag, the timestamp and the serial number, while
 * equality, hashing and toString cover all four fields.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import io.swagger.client.v2.model.RFIDCardUser;

import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

public class RFIDCardDetails {
    @SerializedName("isDisabled")
    private Boolean isDisabled = null;

    /**
     * Kept as an OffsetDateTime, so equality compares both the local date-time and its offset; the
     * same instant written with two different offsets gives unequal cards.
     */
    @SerializedName("activationDate")
    private OffsetDateTime activationDate = null;

    @SerializedName("user")
    private RFIDCardUser user = null;

    @SerializedName("serialNumber")
    private String serialNumber = null;

    public OffsetDateTime getActivationDate() {
        return activationDate;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public Boolean getIsDisabled() {
        return isDisabled;
    }

    public final String indent(java.lang.Object obj) {
        if (obj == null) return "null";
        return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Equal only to an instance of exactly this class with all four fields pairwise equal; a null
     * and a non-null value never match.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RFIDCardDetails rfidCardDetails = (RFIDCardDetails) o;
        return Objects.equals(isDisabled, rfidCardDetails.isDisabled) &&
                Objects.equals(activationDate, rfidCardDetails.activationDate) &&
                Objects.equals(user, rfidCardDetails.user) &&
                Objects.equals(serialNumber, rfidCardDetails.serialNumber);
    }

    /**
     * Hashes the same four fields as equals, so equal cards share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(isDisabled, activationDate, user, serialNumber);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class RFIDCardDetails {\n");
        sb.append("    isDisabled: ").append(indent(isDisabled)).append("\n");
        sb.append("    activationDate: ").append(indent(activationDate)).append("\n");
        sb.append("    user: ").append(indent(user)).append("\n");
        sb.append("    serialNumber: ").append(indent(serialNumber)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
