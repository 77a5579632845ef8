/*
 * Gson-mapped description of one plug, holding its id and availability plus nested client model
 * objects for state, reservation, session, descriptor, payments, configuration and type. Instances
 * are filled by deserialization. The class offers read-only getters for part of the data and
 * value-based equality over all nine fields. toString builds a nested, indented text block by
 * passing every field through indent.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;
import io.swagger.client.v2.model.Descriptor;
import io.swagger.client.v2.model.PlugConfigurationRules;
import io.swagger.client.v2.model.PlugPaymentsConfiguration;
import io.swagger.client.v2.model.PlugReservation;
import io.swagger.client.v2.model.PlugSession;
import io.swagger.client.v2.model.PlugState;
import io.swagger.client.v2.model.PlugType;

import java.util.Objects;

public class Plug {
    @SerializedName("id")
    private String plugId = null;

    @SerializedName("available")
    private Boolean available = null;

    @SerializedName("state")
    private PlugState state = null;

    @SerializedName("reservation")
    private PlugReservation reservation = null;

    @SerializedName("session")
    private PlugSession session = null;

    @SerializedName("descriptor")
    private Descriptor descriptor = null;

    @SerializedName("payments")
    private PlugPaymentsConfiguration payments = null;

    @SerializedName("configuration")
    private PlugConfigurationRules configuration = null;

    @SerializedName("type")
    private PlugType plugType = null;

    public Descriptor getDescriptor() {
        return descriptor;
    }

    public String getPlugId() {
        return plugId;
    }

    public PlugSession getSession() {
        return session;
    }

    public PlugState getState() {
        return state;
    }

    public PlugType getPlugType() {
        return plugType;
    }

    /**
     * Two plugs are equal only when their runtime classes match exactly and all nine fields are
     * pairwise equal under Objects.equals, where two nulls count as equal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Plug plug = (Plug) o;
        return Objects.equals(plugId, plug.plugId) &&
                Objects.equals(available, plug.available) &&
                Objects.equals(state, plug.state) &&
                Objects.equals(reservation, plug.reservation) &&
                Objects.equals(session, plug.session) &&
                Objects.equals(payments, plug.payments) &&
                Objects.equals(configuration, plug.configuration) &&
                Objects.equals(descriptor, plug.descriptor) &&
                Objects.equals(plugType, plug.plugType);
    }

    public Boolean getAvailable() {
        return available;
    }

    /**
     * Returns the text "null" for a null argument; otherwise it pushes every line after the first
     * four spaces right, so a nested object's toString lines up under its label, e.g. "a\nb"
     * becomes "a\n    b".
     */
    public final String indent(java.lang.Object obj) {
        if (obj == null) return "null";
        return obj.toString().replace("\n", "\n    ");
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal plugs always yield equal hash
        // codes; keep both lists in step when adding a field.
        return Objects.hash(plugId, available, state, reservation, session, payments, configuration, descriptor, plugType);
    }

    @Override
    public String toString() {
        // Each field is printed through indent, so null fields show as "null" and multi-line
        // nested values keep their indentation.
        StringBuilder sb = new StringBuilder();
        sb.append("class Plug {\n");
        sb.append("    id: ").append(indent(plugId)).append("\n");
        sb.append("    available: ").append(indent(available)).append("\n");
        sb.append("    state: ").append(indent(state)).append("\n");
        sb.append("    reservation: ").append(indent(reservation)).append("\n");
        sb.append("    session: ").append(indent(session)).append("\n");
        sb.append("    payments: ").append(indent(payments)).append("\n");
        sb.append("    _configuration: ").append(indent(configuration)).append("\n");
        sb.append("     descriptor: ").append(indent(descriptor)).append("\n");
        sb.append("    type: ").append(indent(plugType)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
