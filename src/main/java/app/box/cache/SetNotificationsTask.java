/*
 * Saves notification settings with "set_notifications" and returns the server's "success" flag.
 * accept refetches the settings whether the flag was true or false. It returns true, but
 * notifyListener here is empty.
 */
package app.box.cache;

import app.api.v2.ApiClient;
import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;
import device.notification.NotificationSettings;
import com.renlario.drasatra.data.JBException;

import org.json.JSONException;
import org.json.JSONObject;

public class SetNotificationsTask extends MisaRelDevice.ApiTask<Boolean> {
    private final MisaRelDevice device;
    private final NotificationSettings settings;

    public SetNotificationsTask(MisaRelDevice misaRelDevice, int trigger, NotificationSettings settings) {
        misaRelDevice.super(trigger);
        device = misaRelDevice;
        this.settings = settings;
    }

    @Override
    public boolean accept(Boolean result) {
        device.fetchNotifications(null);
        return true;
    }

    @Override
    public void notifyListener(Connection.Listener listener, Boolean result) {
    }

    @Override
    public Boolean execute(CloudApi.Session session) throws JBException, JSONException {
        ChargingSession chargingSession = (ChargingSession) session;
        JSONObject request = settings.toJson();
        // A reply without a boolean "success" fails the task with JSONException.
        return ApiClient.post(chargingSession.unitUrl, request, "set_notifications", chargingSession.accountToken, chargingSession.token).getBoolean("success");
    }
}
