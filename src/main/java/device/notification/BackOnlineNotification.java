/*
 * The notification type stored under is_back_online. The base constructor reads its email and push
 * flags from that key, and its title comes from a string resource.
 */
package device.notification;

import app.core.BaseApplication2;

import com.renlario.juicenetenterprise.R;

import org.json.JSONObject;

public class BackOnlineNotification extends Notification {

    public BackOnlineNotification(final JSONObject json) {
        super(json);
    }

    @Override
    public String getTitle() {
        return BaseApplication2.instance.getString(R.string.is_back_online_item_unit_is_back_online);
    }

    @Override
    public String getKey() {
        return "is_back_online";
    }
}
