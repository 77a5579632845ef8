/*
 * Pairs the unit with the account using a PIN. execute posts "pair_device" to the account URL with
 * the PIN, unit id and device name, without a unit token. accept stores the returned token on the
 * device and its session so later unit requests send it. Listeners are then told through
 * onDisconnected.
 */
package app.box.cache;

import app.api.v2.ApiClient;
import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;
import com.renlario.drasatra.data.JBException;

import org.json.JSONException;
import org.json.JSONObject;

public class PairDeviceTask extends MisaRelDevice.ApiTask<String> {

    private final MisaRelDevice device;
    private final String pin;

    public PairDeviceTask(MisaRelDevice misaRelDevice, int trigger, String pin) {
        misaRelDevice.super(trigger);
        device = misaRelDevice;
        this.pin = pin;
    }

    @Override
    public boolean accept(String result) {
        // optString with a null default means a reply without "token" stores null in both places.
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
        JSONObject response = ApiClient.post(chargingSession.accountUrl, request, "pair_device", chargingSession.accountToken, null);
        // The account-level reply is read leniently here, unlike ShareDeviceTask, which requires
        // the key.
        return response.optString("token", null);
    }
}
