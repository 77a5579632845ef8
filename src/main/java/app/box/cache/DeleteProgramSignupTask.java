/*
 * Posts "delete_program_signup_info" with the device id and hands back the raw response JSON.
 * accept stores nothing and returns true. notifyListener is empty, so only the caller's callback
 * sees the value.
 */
package app.box.cache;

import app.api.v2.ApiClient;
import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;
import com.renlario.drasatra.data.JBException;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteProgramSignupTask extends MisaRelDevice.ApiTask<JSONObject> {

    private final MisaRelDevice device;

    public DeleteProgramSignupTask(MisaRelDevice instance, int trigger) {
        instance.super(trigger);
        device = instance;
    }

    @Override
    public boolean accept(JSONObject result) {
        return true;
    }

    @Override
    public void notifyListener(Connection.Listener listener, JSONObject result) {

    }

    @Override
    public JSONObject execute(CloudApi.Session session) throws JBException, JSONException {
        ChargingSession chargingSession = (ChargingSession) session;
        JSONObject request = new JSONObject();
        request.put("ID", device.deviceId);
        // The response object is returned unparsed, exactly as ApiClient.post gives it.
        return ApiClient.post(chargingSession.unitUrl, request, "delete_program_signup_info", chargingSession.accountToken, chargingSession.token);
    }
}
