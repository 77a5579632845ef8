/*
 * The notification type stored under stop_charging. The base constructor reads its email and push
 * flags from that key, and its title is a string resource.
 */
package device.notification;

import app.core.BaseApplication2;

import com.renlario.juicenetenterprise.R;

import org.json.JSONObject;

public class StopChargingNotification extends Notification {

    public StopChargingNotification(final JSONObject json) {
        super(json);
    }

    @Override
    public String getTitle() {
        return BaseApplication2.instance.getString(R.string.charging_stop);
    }

    @Override
    public String getKey() {
        return "stop_charging";
    }
}
