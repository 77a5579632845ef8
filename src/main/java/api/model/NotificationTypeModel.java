/*
 * Pairs a notification type id with a delivery type id, forming one entry of a settings list.
 * Fluent setters return this, as in new
 * NotificationTypeModel().setNotificationTypeId(1).setDeliveryTypeId(2). Two instances built with
 * the same pair are equal and hash alike, so list and set lookups treat them as one.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class NotificationTypeModel {
    /**
     * Boxed Integers stay null when a key is absent. The getters return that null, so unboxing an
     * unset id throws NullPointerException.
     */
    @SerializedName("notificationTypeId")
    private Integer notificationTypeId = null;
    @SerializedName("deliveryTypeId")
    private Integer deliveryTypeId = null;

    public NotificationTypeModel setDeliveryTypeId(Integer deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
        return this;
    }

    public Integer getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public Integer getNotificationTypeId() {
        return notificationTypeId;
    }

    public NotificationTypeModel setNotificationTypeId(Integer notificationTypeId) {
        this.notificationTypeId = notificationTypeId;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NotificationTypeModel notificationTypeModel = (NotificationTypeModel) o;
        // Both ids must match, and null equals only null.
        return Objects.equals(this.notificationTypeId, notificationTypeModel.notificationTypeId) &&
                Objects.equals(this.deliveryTypeId, notificationTypeModel.deliveryTypeId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(notificationTypeId, deliveryTypeId);
    }



    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class NotificationTypeModel {\n");

        sb.append("    notificationTypeId: ").append(notificationTypeId == null ? "null" : notificationTypeId.toString().replace("\n", "\n    ")).append("\n");
        sb.append("    deliveryTypeId: ").append(deliveryTypeId == null ? "null" : deliveryTypeId.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
