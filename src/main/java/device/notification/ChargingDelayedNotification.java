/*
 * The notification type stored under charging_delayed_due_to_ToU. The base constructor reads its
 * email and push flags from that key, and its title is a string resource.
 */
package device.notification;

import app.core.BaseApplication2;

import com.renlario.juicenetenterprise.R;

import org.json.JSONObject;

public class ChargingDelayedNotification extends Notification {

    public ChargingDelayedNotification(final JSONObject json) {
        super(json);
    }


    @Override
    public String getTitle() {
        return BaseApplication2.instance.getString(R.string.charging_delayed_item_charging_delayed_due_to_to_u);
    }

    @Override
    public String getKey() {
        return "charging_delayed_due_to_ToU";
    }
}
