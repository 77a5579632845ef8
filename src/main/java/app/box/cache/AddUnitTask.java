/*
 * Registers a unit id with the user's account and adopts the token the server returns as the
 * unit's new token. execute posts "add_unit" to the account URL with only the account token.
 * accept copies the token to the device and to its ChargingSession, so later unit requests carry
 * it.
 */
package app.box.cache;

import app.api.v2.ApiClient;
import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;
import app.device.add.AppLog;
import com.renlario.drasatra.data.JBException;

import org.json.JSONException;
import org.json.JSONObject;

public class AddUnitTask extends MisaRelDevice.ApiTask<String> {

    private final MisaRelDevice device;
    private final String unitId;

    public AddUnitTask(MisaRelDevice misaRelDevice, int trigger, String unitId) {
        misaRelDevice.super(trigger);
        device = misaRelDevice;
        this.unitId = unitId;
    }

    @Override
    public boolean accept(String result) {
        // The token is stored in two places because every unit request sends
        // chargingSession.token, not the device field.
        device.token = result;
        if (device.transportSession != null) {
            ((ChargingSession) device.transportSession).token = result;
        }
        return true;
    }

    @Override
    public void notifyListener(Connection.Listener listener, String result) {
        // Once the token has changed, each listener is told through onDisconnected.
        listener.onDisconnected(device);
    }

    @Override
    public String execute(CloudApi.Session session) throws JBException, JSONException {
        ChargingSession chargingSession = (ChargingSession) session;
        JSONObject request = new JSONObject();
        request.put("ID", unitId);
        request.put("device_name", chargingSession.deviceName);
        AppLog.logRequest("add_unit  " + request.toString(), true);
        // The unit-token argument is null for this account-level call. A reply without "token"
        // makes getString throw JSONException, which doInBackground turns into the task's error.
        JSONObject response = ApiClient.post(chargingSession.accountUrl, request, "add_unit", chargingSession.accountToken, null);
        AppLog.logResponse("add_unit");
        return response.getString("token");
    }
}
