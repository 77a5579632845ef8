/*
 * Holds notification metadata whose two fields are typed Object, so Gson keeps whatever JSON shape
 * arrives. Objects become maps, arrays become lists and numbers become Double.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class NotificationMeta {
    @SerializedName("notificationTypes")
    private Object notificationTypes = null;

    @SerializedName("deliveryMethods")
    private Object deliveryMethods = null;

    /**
     * Callers must check the runtime type before casting, since nothing here checks it.
     */
    public Object getDeliveryMethods() {
        return deliveryMethods;
    }

    public Object getNotificationTypes() {
        return notificationTypes;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NotificationMeta meta = (NotificationMeta) o;
        // Equality goes through the maps' and lists' own equals, so structurally identical
        // payloads match.
        return Objects.equals(this.notificationTypes, meta.notificationTypes) &&
                Objects.equals(this.deliveryMethods, meta.deliveryMethods);
    }

    @Override
    public int hashCode() {
        return Objects.hash(notificationTypes, deliveryMethods);
    }



    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label is Meta, not the class name.
        sb.append("class Meta {\n");

        sb.append("    notificationTypes: ").append(notificationTypes == null ? "null" : notificationTypes.toString().replace("\n", "\n    ")).append("\n");
        sb.append("    deliveryMethods: ").append(deliveryMethods == null ? "null" : deliveryMethods.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
