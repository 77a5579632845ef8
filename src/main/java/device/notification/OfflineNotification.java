/*
 * The notification type stored under is_offline. The base constructor reads its email and push
 * flags from that key, and its title comes from a string resource.
 */
package device.notification;

import app.core.BaseApplication2;

import com.renlario.juicenetenterprise.R;

import org.json.JSONObject;

public class OfflineNotification extends Notification {

    public OfflineNotification(final JSONObject json) {
        super(json);
    }

    @Override
    public String getTitle() {
        return BaseApplication2.instance.getString(R.string.is_offline_item_unit_offline);
    }

    @Override
    public String getKey() {
        return "is_offline";
    }
}
