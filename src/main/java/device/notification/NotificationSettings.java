/*
 * Holds one instance of each of the six notification types parsed from a settings object, and
 * writes them back in the same shape. The input may carry the entries directly or inside a
 * notifications object; wrapped records which, so toJson adds the wrapper back. update copies a
 * single edited notification into the matching field, and equals compares all six.
 */
package device.notification;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationSettings {

    public boolean wrapped = false;

    public StartChargingNotification startCharging;
    public StopChargingNotification stopCharging;
    public OfflineNotification offline;
    public BackOnlineNotification backOnline;
    public ChargingDelayedNotification delayedToU;
    public NotPluggedInNotification notPluggedIn;

    @SneakyThrows
    public NotificationSettings(final JSONObject notificationData) throws JSONException {
        JSONObject json = notificationData;
        // For example, an object holding notifications sets wrapped and parses the inner object,
        // while a bare object is parsed as it is. Every one of the six keys must be present, or
        // construction throws.
        if (json.has("notifications")) {
            this.wrapped = true;
            json = json.getJSONObject("notifications");
        }

        this.startCharging = new StartChargingNotification(json);
        this.stopCharging = new StopChargingNotification(json);
        this.offline = new OfflineNotification(json);
        this.backOnline = new BackOnlineNotification(json);
        this.delayedToU = new ChargingDelayedNotification(json);
        this.notPluggedIn = new NotPluggedInNotification(json);
    }

    /**
     * Entries are written under the same keys the constructor reads, so the output can be parsed
     * again by the constructor.
     */
    public JSONObject toJson() throws JSONException {
        final JSONObject data = new JSONObject();
        data.put("charging_delayed_due_to_ToU", this.delayedToU.toJson());
        data.put("start_charging", this.startCharging.toJson());
        data.put("stop_charging", this.stopCharging.toJson());
        data.put("is_offline", this.offline.toJson());
        data.put("is_back_online", this.backOnline.toJson());
        data.put("is_not_plugged_in_by", this.notPluggedIn.toJson());

        if (wrapped) {
            final JSONObject json = new JSONObject();
            json.put("notifications", data);
            return json;
        }

        return data;


    }

    /**
     * Dispatch is by runtime class. All six classes extend Notification directly, so the order of
     * the checks does not matter, and any other Notification is ignored.
     */
    public void update(Notification notification) {
        if (notification instanceof StopChargingNotification) {
            this.stopCharging.copyFrom(notification);
        } else if (notification instanceof StartChargingNotification) {
            this.startCharging.copyFrom(notification);
        } else if (notification instanceof NotPluggedInNotification) {
            this.notPluggedIn.copyFrom(notification);
        } else if (notification instanceof BackOnlineNotification) {
            this.backOnline.copyFrom(notification);
        } else if (notification instanceof OfflineNotification) {
            this.offline.copyFrom(notification);
        } else if (notification instanceof ChargingDelayedNotification) {
            this.delayedToU.copyFrom(notification);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof NotificationSettings)) {
            return false;
        }
        // This is true only when all six notifications are equal; any one that differs makes the
        // ternary yield false.
        return !this.startCharging.equals(((NotificationSettings) obj).startCharging)
                || !this.stopCharging.equals(((NotificationSettings) obj).stopCharging)
                || !this.offline.equals(((NotificationSettings) obj).offline)
                || !this.backOnline.equals(((NotificationSettings) obj).backOnline)
                || !this.delayedToU.equals(((NotificationSettings) obj).delayedToU)
                || !this.notPluggedIn.equals(((NotificationSettings) obj).notPluggedIn)
                ? false : true;
    }
}
