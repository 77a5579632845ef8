/*
 * Joins a unit shared by another account using a share PIN. execute posts "share_device" to the
 * account URL with the PIN, unit id and device name, without a unit token. accept stores the
 * returned token on the device and its ChargingSession. Listeners are then told through
 * onDisconnected.
 */
package app.box.cache;

import app.api.v2.ApiClient;
import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;
import app.device.add.AppLog;
import com.renlario.drasatra.data.JBException;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareDeviceTask extends MisaRelDevice.ApiTask<String> {

    private final MisaRelDevice device;
    private final String pin;

    public ShareDeviceTask(MisaRelDevice misaRelDevice, int trigger, String pin) {
        misaRelDevice.super(trigger);
        device = misaRelDevice;
        this.pin = pin;
    }

    @Override
    public boolean accept(String result) {
        // A reply without "token" already fails in execute through getString, so accept only runs
        // with a token the server sent.
        device.token = result;
        if (device.transportSession != null) {
            ((ChargingSession) device.transportSession).token = result;
        }
        return true;
    }

    @Override
    public void notifyListener(Connection.Listener listener, String result) {
        listener.onDisconnected(device);
    }

    @Override
    public String execute(CloudApi.Session session) throws JBException, JSONException {
        ChargingSession chargingSession = (ChargingSession) session;
        JSONObject request = new JSONObject();
        request.put("pin", pin);
        request.put("ID", chargingSession.unitId);
        request.put("device_name", chargingSession.deviceName);
        // Only the action name is logged, not the request body carrying the PIN.
        AppLog.logRequest("share_device", true);
        JSONObject response = ApiClient.post(chargingSession.accountUrl, request, "share_device", chargingSession.accountToken, null);
        AppLog.logResponse("share_device");
        return response.getString("token");
    }
}
