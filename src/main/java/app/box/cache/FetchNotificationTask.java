/*
 * Loads notification settings with "get_notifications" and always caches them on the device with
 * the elapsed-realtime fetch time. FetchStateTask uses that time to decide when to fetch again. No
 * listener is called, so callers read the value through the callback or getNotifications.
 */
package app.box.cache;

import android.os.SystemClock;

import app.api.v2.ApiClient;
import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;
import device.notification.NotificationSettings;
import com.renlario.drasatra.data.JBException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchNotificationTask extends MisaRelDevice.ApiTask<NotificationSettings> {

    private final MisaRelDevice device;

    public FetchNotificationTask(MisaRelDevice misaRelDevice, int trigger) {
        misaRelDevice.super(trigger);
        device = misaRelDevice;
    }

    @Override
    public boolean accept(NotificationSettings result) {
        device.notification = result;
        // notificationTime drives the 15-minute refresh in FetchStateTask.accept, where zero
        // counts as never fetched.
        device.notificationTime = SystemClock.elapsedRealtime();
        return true;
    }

    @Override
    public void notifyListener(Connection.Listener listener, NotificationSettings result) {
    }

    @Override
    public NotificationSettings execute(CloudApi.Session session) throws JBException, JSONException {
        ChargingSession chargingSession = (ChargingSession) session;
        JSONObject notification = ApiClient.post(chargingSession.unitUrl, new JSONObject(), "get_notifications", chargingSession.accountToken, chargingSession.token);
        // A malformed payload makes the NotificationSettings constructor throw JSONException,
        // which becomes the task's error.
        return new NotificationSettings(notification);
    }
}
